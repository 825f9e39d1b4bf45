/*
 * Lists fonts from FontCenter, one row per font, with the font's name drawn in its own thumbnail
 * typeface, a badge that marks signature fonts, and controls chosen by download state. setFont
 * replaces the list, and downloadAlFont switches on a mode in which binding a row that is not
 * downloaded starts its download once. The button listener and the download and thumbnail
 * callbacks all call notifyDataSetChanged, so each row re-reads its state when it is redrawn.
 */
package com.hh.loseface.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.loseface.view.ProgressCornerView;
import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Font;
import com.torberio.fontsdk.bean.FontStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FontListAdapter extends BaseAdapter {

    private Activity ctx;
    private ArrayList<Font> fontlist = new ArrayList<Font>();
    private List<Font> local = new ArrayList<Font>();
    private FontCenter fontcenter;
    /**
     * Font keys that get the signature badge instead of the content badge; they are compared with
     * getFontKey using equals.
     */
    private String[] signTypeFontNos = new String[] { "gT14VcPb", "bvs8XSmY",
	    "fEgCpJZv", "3APGuTX5", "vZPdHUVb" };

    public FontListAdapter(Activity ctx) {
	this.ctx = ctx;
	fontcenter = FontCenter.getInstance();
	local = FontCenter.getInstance().getDownloadedFonts();
    }

    @Override
    public int getCount() {
	return fontlist.size();
    }

    @Override
    public Object getItem(int position) {
	return fontlist.get(position);
    }

    @Override
    public long getItemId(int position) {
	return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
	Font fd = fontlist.get(position);
	FontViewHolder holder = null;
	if (convertView == null) {
	    holder = new FontViewHolder();
	    convertView = View.inflate(ctx, R.layout.item_font_listitem, null);
	    holder.tv_title = (TextView) convertView.findViewById(R.id.font_name);
	    holder.tvPro = (ProgressCornerView) convertView
		    .findViewById(R.id.progressBar);
	    holder.downloadbutton = (Button) convertView.findViewById(R.id.button);
	    holder.delete = (ImageView) convertView.findViewById(R.id.delete);
	    holder.iv_font_type = (ImageView) convertView
		    .findViewById(R.id.iv_font_type);
	    holder.tv_download_state = (TextView) convertView
		    .findViewById(R.id.tv_download_state);
	    convertView.setTag(holder);
	} else {
	    holder = (FontViewHolder) convertView.getTag();
	}
	// The button listener and the download callbacks all receive this row's progress view.
	final ProgressCornerView mProgress = holder.tvPro;
	setTypeface(fd, holder.tv_title, true);
	FontStatus type = fd.getFontState(ctx);
	// The content badge is set first because a recycled view may still show the signature badge
	// from its previous font.
	holder.iv_font_type.setImageResource(R.drawable.content_font_type);
	for (int i = 0; i < signTypeFontNos.length; i++) {
	    if (fd.getFontKey().equals(signTypeFontNos[i])) {
		holder.iv_font_type.setImageResource(R.drawable.sign_font_type);
		break;
	    }
	}
	// A font that is downloaded, whether local or finished, shows the delete icon and hides both
	// the button and the progress view.
	if (type == FontStatus.LOCAL
		|| fd.getFontState(ctx) == FontStatus.SUCCESS) {
	    holder.downloadbutton.setVisibility(View.GONE);
	    holder.delete.setVisibility(View.VISIBLE);
	    holder.tvPro.setVisibility(View.GONE);
	    holder.tv_download_state.setText("已下载，可使用");

	} else if (type == FontStatus.PREPARE || type == FontStatus.PROCESS) {
	    holder.downloadbutton.setVisibility(View.GONE);
	    holder.delete.setVisibility(View.GONE);
	    holder.tvPro.setVisibility(View.VISIBLE);
	    holder.tv_download_state.setText("未下载，可制作");

	} else if (type == FontStatus.PAUSE) {
	    holder.downloadbutton.setVisibility(View.GONE);
	    holder.delete.setVisibility(View.GONE);

	    holder.tvPro.setVisibility(View.VISIBLE);
	    holder.tv_download_state.setText("未下载，可制作");

	} else {
	    // Any other state counts as not downloaded, so the download button is shown.
	    holder.downloadbutton.setVisibility(View.VISIBLE);
	    holder.delete.setVisibility(View.GONE);
	    holder.tvPro.setVisibility(View.GONE);
	    holder.tv_download_state.setText("未下载，可制作");
	    // While isDownload is set, each row bound in this branch starts its own download the first
	    // time it is drawn after the request.
	    if (isDownload && downloadAllStarted.add(fd.getFontKey())) {

		FontCenter.getInstance().downloadFont(
			new FontDownloadProgressCallback(this, mProgress), fd);

	    }
	}
	// A new listener is attached on every bind and replaces the one on the recycled view, so a tap
	// always acts on the font the row now shows.
	holder.downloadbutton.setOnClickListener(new FontDownloadClickListener(
		this, fd, mProgress));
	String ftTitle = fd.getFontName();
	// String concatenation shows a null name as the text "null" instead of throwing.
	holder.tv_title.setText(ftTitle + "");
	return convertView;
    }

    private class FontViewHolder {
	ImageView iv_font_type;
	TextView tv_title;
	Button downloadbutton;
	ImageView delete;
	ProgressCornerView tvPro;
	TextView tv_download_state;

    }

    /**
     * Passing null simply empties the list.
     */
    public void setFont(List<Font> fs) {
	fontlist.clear();
	if (fs != null) {
	    fontlist.addAll(fs);
	}

	notifyDataSetChanged();

    }

    /**
     * Returns true when the thumbnail file exists, even if loading it fails and the default
     * typeface is used. If the file is missing, it shows the default typeface and asks FontCenter
     * for the thumbnail; FontThumbnailCallback later calls this method again for the same view.
     */
    protected boolean setTypeface(final Font fd, final TextView tvName,
	    boolean bCache) {
	boolean bRet = false;
	// The font this name view now shows, checked by a late FontThumbnailCallback.
	tvName.setTag(fd.getFontKey());
	File file = new File(fd.getThumbnailLocalPath());

	if (file.exists()) {
	    try {
		tvName.setTypeface(Typeface.createFromFile(new File(fd
			.getThumbnailLocalPath())));
		tvName.setText(fd.getFontName());

	    } catch (Exception e) {
		tvName.setTypeface(Typeface.DEFAULT);
	    }
	    bRet = true;
	} else {
	    tvName.setTypeface(Typeface.DEFAULT);
	    FontCenter.getInstance().getThumbnail(
		    new FontThumbnailCallback(this, fd, tvName), fd);
	}
	return bRet;
    }

    boolean isDownload = false;

    /**
     * Keys of the fonts already started in the current download-all run. add returns false for a
     * key already present, so progress refreshes that redraw rows do not start a font twice.
     */
    private Set<String> downloadAllStarted = new HashSet<String>();

    public void downloadAlFont() {

	// Clearing the set starts a new run. The refresh rebinds the rows, and each row that is bound
	// while not downloaded starts its download, so only rows that are drawn take part.
	isDownload = true;
	downloadAllStarted.clear();
	notifyDataSetChanged();
    }

}
