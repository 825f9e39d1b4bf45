// Stands in for the font helper's download library (downloaderror.ErrorCode): the failure codes given to DownloadListener.onFailure.
package downloaderror;

public class ErrorCode {

	/** The server answered with a status other than 200. */
	public static final int HTTP_ERROR = 1;
	/** The connection or the file failed. */
	public static final int IO_ERROR = 2;
	/** A downloaded font archive held no font. */
	public static final int FILE_ERROR = 3;

	public static String valueOf(int code) {
		switch (code) {
			case HTTP_ERROR:
				return "server error";
			case IO_ERROR:
				return "network or file error";
			case FILE_ERROR:
				return "no font in the downloaded file";
			default:
				return "unknown error " + code;
		}
	}
}
