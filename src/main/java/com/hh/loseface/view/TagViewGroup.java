/*
 * Its children are all TagItemViews: normal tags first, then one input. onMeasure and onLayout
 * walk them with the same flow rule, wrapping to a new row when a child would pass the right edge,
 * with 10-pixel gaps. getCheckedTag and getLastNormalTagView find the tags that deleting works on.
 * Saving keeps only the normal tags' texts, and restoring rebuilds them through setTagsWithParams,
 * which adds a fresh empty input.
 */
package com.hh.loseface.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows, ending with an input tag. Typing a word and pressing Enter turns
 * it into a tag and opens a new input; Delete on an empty input first checks the last tag, then
 * removes it. mOnTagChangeListener hears of each appended and deleted tag.
 */
public class TagViewGroup extends ViewGroup {
	/**
	 * A tag's state: normal tags are read-only, and the input tag is editable.
	 */
	static final int STATE_NORMAL = 1;
	static final int STATE_INPUT = 2;
	private static final int SPACING = 10;

	OnTagChangeListener mOnTagChangeListener;

	public interface OnTagChangeListener {
		void onAppend(TagViewGroup tagViewGroup, String tag);

		void onDelete(TagViewGroup tagViewGroup, String tag);
	}

	public TagViewGroup(Context context) {
		super(context);
	}

	public TagViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows these tags, then an input tag.
	 */
	public void setTagsWithParams(List<String> tags) {
		// Replaces every tag, the input included, so any half-typed text is dropped.
		removeAllViews();
		for (String tag : tags) {
			TagItemView item = new TagItemView(getContext(), this, STATE_NORMAL);
			item.setText(tag);
			addView(item);
		}
		// The input always comes last.
		appendInputTag();
	}

	void appendInputTag() {
		TagItemView input = new TagItemView(getContext(), this, STATE_INPUT);
		addView(input);
		// Focus moves to the new input so typing can go on.
		input.requestFocus();
	}

	/**
	 * Returns the first checked tag, or null when none is checked.
	 */
	TagItemView getCheckedTag() {
		for (int i = 0; i < getChildCount(); i++) {
			TagItemView item = (TagItemView) getChildAt(i);
			if (item.isChecked) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Scans from the end and skips inputs, so it returns the tag just before the input, or null
	 * when there is no normal tag.
	 */
	TagItemView getLastNormalTagView() {
		for (int i = getChildCount() - 1; i >= 0; i--) {
			TagItemView item = (TagItemView) getChildAt(i);
			if (item.state == STATE_NORMAL) {
				return item;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			// The x > 0 test keeps a child that is wider than the row on a row of its own, instead
			// of wrapping before the first child.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				// The next row starts one row height plus SPACING lower.
				y += rowHeight + SPACING;
				rowHeight = 0;
			}
			x += child.getMeasuredWidth() + SPACING;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
		// Height is the last row's top plus its height: two rows of 40 give 40+10+40=90, which
		// resolveSize then fits to the spec.
		setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int x = 0;
		int y = 0;
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Uses the same wrapping test as onMeasure, so the rows match the measured height.
			if (x > 0 && x + child.getMeasuredWidth() > width) {
				x = 0;
				y += rowHeight + SPACING;
				rowHeight = 0;
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
			x += child.getMeasuredWidth() + SPACING;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// The input tag's text is not saved.
		for (int i = 0; i < getChildCount(); i++) {
			TagItemView item = (TagItemView) getChildAt(i);
			if (item.state == STATE_NORMAL) {
				state.tags.add(item.getText().toString());
			}
		}
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The cast relies on the state having come from onSaveInstanceState above.
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		// Rebuilds from the saved texts, with a new input at the end.
		setTagsWithParams(savedState.tags);
	}

	/**
	 * One tag. A normal tag shows its text and can be checked (marked for deletion); the input tag
	 * takes typing until endInput makes it a normal tag.
	 */
	public static class TagItemView extends EditText {
		final TagViewGroup tagViewGroup;
		int state;
		/**
		 * Marks the tag for deletion; this is separate from state.
		 */
		boolean isChecked;

		TagItemView(Context context, TagViewGroup tagViewGroup, int state) {
			super(context);
			this.tagViewGroup = tagViewGroup;
			this.state = state;
			setSingleLine(true);
			// Input tags get the editing listeners. setNormal later replaces only the long click
			// listener.
			if (state == STATE_INPUT) {
				// At least four ems wide, even when empty.
				setMinEms(4);
				setOnLongClickListener(new TagLongClickListener(this, state));
				setOnEditorActionListener(new TagEditorActionListener(this));
				setOnKeyListener(new TagKeyListener(this));
				addTextChangedListener(new TagTextWatcher(this));
			} else {
				setNormal();
			}
		}

		/**
		 * Makes the tag read-only: no focus, no cursor, no key listener, and unchecked.
		 */
		private void setNormal() {
			setOnLongClickListener(new TagLongClickListener(this, STATE_NORMAL));
			setFocusable(false);
			setCursorVisible(false);
			// Without a key listener the text cannot be edited.
			setKeyListener(null);
			setChecked(false);
		}

		boolean isInputAvailable() {
			// Only an input with non-blank text is ready to become a tag; spaces alone do not
			// count.
			return state == STATE_INPUT && getText().toString().trim().length() > 0;
		}

		/**
		 * Turns this input into a normal tag in place and keeps its text; a new input comes only
		 * from appendInputTag.
		 */
		void endInput() {
			state = STATE_NORMAL;
			setNormal();
		}

		void setChecked(boolean checked) {
			isChecked = checked;
			setBackgroundColor(checked ? 0xFFF43796 : 0xFFEEEEEE);
			setTextColor(checked ? 0xFFFFFFFF : 0xFF333333);
		}
	}

	/**
	 * The tag texts (normal tags only) kept across a restart of the screen.
	 */
	static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator<SavedState> CREATOR = new TagViewGroupSavedStateCreator();
		final List<String> tags = new ArrayList<String>();

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in) {
			super(in);
			// Reads the list in the order writeToParcel wrote it, after the parent's state.
			in.readStringList(tags);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeStringList(tags);
		}
	}
}
