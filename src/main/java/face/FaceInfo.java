/*
 * Plain data holder for one detected face, with public fields and no behaviour.
 */
package face;

/**
 * A face found in a photo by PhotoUtils.getFace: the point between the eyes and the distance
 * between them, in the photo's pixels.
 */
public class FaceInfo {
	public float midX;
	public float midY;
	public float eyesDistance;

	public FaceInfo(float midX, float midY, float eyesDistance) {
		this.midX = midX;
		this.midY = midY;
		this.eyesDistance = eyesDistance;
	}
}
