// Stands in for the font helper's download library (downloadkit.LoadCompleteListener): told once a group of downloads is complete.
package downloadkit;

public interface LoadCompleteListener {

	public void onComplete();
}
