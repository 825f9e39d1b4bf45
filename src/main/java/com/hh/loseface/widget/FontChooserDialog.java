/*
 * Previews fonts from a list one at a time in a dialog placed near the top of the screen.
 * previewMsg takes the font at a position and shows its name, download figure and size. It then
 * shows either the font's preview image, when the message is empty, or the message drawn in that
 * font, and calls show(). The previous and next buttons move currentPosition and call previewMsg
 * again; the two action buttons pass the current font to the FontChooseCallback and dismiss.
 */
package com.hh.loseface.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ActivityUtils;
import app.util.CommonUtils;
import app.util.StringUtils;
import app.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.hh.loseface.AppConstants;
import com.hh.loseface.activity.YiZiYunIntroduceActivity;
import com.hh.loseface.base.BaseDialog;
import com.rongc.dmx.R;
import com.torberio.fontsdk.FontCenter;
import com.torberio.fontsdk.bean.Font;

import java.io.File;
import java.util.List;

public class FontChooserDialog extends BaseDialog implements View.OnClickListener{

	/**
	 * Must be non-empty before previewMsg runs; every position is an index into this list.
	 */
	private List<Font> fontList;
	/**
	 * Kept so the previous and next buttons can repeat the last preview text.
	 */
	private String message;
	private int currentPosition=0;
	private FontChooseCallback FontChoosedListener;
	private TextView tv_left_btn, tv_right_btn,tv_font_name,tv_download_num,tv_font_size,tv_yiziyun,tv_last_font,tv_next_font;
	private ImageView iv_font_preview;
	TextView tv_message;
	private DisplayImageOptions emptyOptions;

	public FontChooserDialog(Context context, List<Font> fontList) {
		super(context, R.style.CenterDialog_transparency);
		this.fontList = fontList;
		View v = mLayoutInflater.inflate(R.layout.dialog_font_choose, null);
		tv_right_btn = (TextView) v.findViewById(R.id.tv_right_btn);
		tv_left_btn = (TextView) v.findViewById(R.id.tv_left_btn);
		tv_last_font = (TextView) v.findViewById(R.id.tv_last_font);
		tv_next_font = (TextView) v.findViewById(R.id.tv_next_font);
		iv_font_preview = (ImageView) v.findViewById(R.id.iv_font_preview);
		tv_message = (TextView) v.findViewById(R.id.tv_message);
		tv_font_name = (TextView) v.findViewById(R.id.tv_font_name);
		tv_font_size = (TextView) v.findViewById(R.id.tv_font_size);
		tv_download_num = (TextView) v.findViewById(R.id.tv_download_num);
		tv_yiziyun = (TextView) v.findViewById(R.id.tv_yiziyun);
		setContentView(v);
		Window window = getWindow();
		// Width is three quarters of the screen; the layout params ask for top gravity with y set
		// to a quarter of the screen width, e.g. 270 for a 1080 px screen.
		window.setLayout(AppConstants.mScreenWidth * 3/4, LayoutParams.WRAP_CONTENT);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.gravity = Gravity.TOP;
		layoutParams.y = AppConstants.mScreenWidth/4;
		tv_right_btn.setOnClickListener(this);
		tv_left_btn.setOnClickListener(this);
		tv_last_font.setOnClickListener(this);
		tv_next_font.setOnClickListener(this);
		tv_yiziyun.setOnClickListener(this);
		v.findViewById(R.id.iv_close).setOnClickListener(this);
		tv_left_btn.setText("先用用看");
		tv_right_btn.setText("下载字体");
		// setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
		// switched back on in the next step.
		tv_yiziyun.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		tv_yiziyun.getPaint().setAntiAlias(true);//抗锯齿
	}
	
	public void previewMsg(final String message,final int currentPosition){
		this.message = message;
		// currentPosition must be a valid index, or fontList.get throws.
		Font font=fontList.get(currentPosition);
		this.currentPosition=currentPosition;
		tv_font_name.setText(font.getFontName());
		tv_download_num.setText(String.valueOf(font.getDownloadDate()));
		tv_font_size.setText("(大小："+CommonUtils.size(font.getFontSize())+")");
		// An empty message leaves nothing to render, so the font's own preview image is shown
		// instead of tv_message.
		if(StringUtils.isEmpty(message)){
			iv_font_preview.setVisibility(View.VISIBLE);
			tv_message.setVisibility(View.GONE);
			ImageLoader.getInstance().displayImage(
					font.getOwnImg(), iv_font_preview, getEmptyOption());
		}else{
			iv_font_preview.setVisibility(View.GONE);
			tv_message.setVisibility(View.VISIBLE);
			// A font already on disk is applied at once from its local file; otherwise FontCenter
			// fetches it and FontLoadCallback sets the typeface and text later, so tv_message can
			// show earlier content until then.
			if (new File(font.getZhLocalPath()).exists()) {
				  Typeface typeFace =Typeface.createFromFile(new File(font.getZhLocalPath())); 
				  tv_message.setTypeface(typeFace);
				  tv_message.setText(message);
			}else{
				FontCenter.getInstance().getTypeface(font, message, new FontLoadCallback(this, message));
			}
		}
		show();
	}
	
	
	public interface FontChooseCallback {
		public void fontChoosed(Font font);
		
		public void choosedDownload(Font font);
	}
	
	public void setOnFontChoosedListener(FontChooseCallback fontChooseCallback) {
		this.FontChoosedListener = fontChooseCallback;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_left_btn://下一步，用字体
			// Passes the font now being previewed, which reflects any previous or next steps.
			if (FontChoosedListener != null)
				FontChoosedListener.fontChoosed(fontList.get(currentPosition));
			dismiss();
			break;
		case R.id.tv_right_btn:
			if (FontChoosedListener != null)
				FontChoosedListener.choosedDownload(fontList.get(currentPosition));
			dismiss();
			break;
		case R.id.iv_close:
			dismiss();
			break;
		case R.id.tv_last_font:
			// At index 0 there is no earlier font; a toast says so and the position stays.
			if(currentPosition !=0){
				currentPosition--;
				previewMsg(message,currentPosition);
			}else{
				ToastUtils.showShort("往前没有更多字体啦");
			}
			break;
		case R.id.tv_next_font:
			// The last index is size - 1; with three fonts, stepping stops at 2 and a toast
			// appears.
			if(currentPosition != fontList.size()-1){
				currentPosition++;
				previewMsg(message,currentPosition);
			}else{
				ToastUtils.showShort("已经是最后一种字体啦~");
			}
			break;
		case R.id.tv_yiziyun:
			ActivityUtils.start(mContext, YiZiYunIntroduceActivity.class);
			break;
		default:
			break;
		}

	}
	
	
	protected DisplayImageOptions getEmptyOption() {
		// Built once on first use and then reused; empty_bg stands in while loading, for an empty
		// URI and on failure, and RGB_565 takes two bytes per pixel instead of four.
		if (emptyOptions == null){
			emptyOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_bg) // resource
					.showImageForEmptyUri(R.drawable.empty_bg) // resource or drawable
					.showImageOnFail(R.drawable.empty_bg) // resource or drawable
					.cacheInMemory(false).cacheOnDisc(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
		}

		return emptyOptions;
	}
}
