/*
 * Edits the discussion text box from the smiley grid. A normal item's name is looked up as a
 * public static field of SmileUtils, and that field's string value is rendered by getSmiledText
 * and appended. The delete item removes text before the cursor. Any exception thrown along the way
 * is caught and ignored.
 */
package com.hh.loseface.content;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.utils.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {

    final EmojiDiscussGridView emojiDiscussGridView;
    private final ExpressionAdapter expressionAdapter;
    private final EditText editDiscuss;

    ExpressionItemClickListener(EmojiDiscussGridView edgv, ExpressionAdapter ea, EditText ed) {
        emojiDiscussGridView = edgv;
        expressionAdapter = ea;
        editDiscuss = ed;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        String filename = expressionAdapter.getItem(position);
        try {
            if (filename != "delete_expression") {
                // Because of the reflection, every non-delete item name must exactly match a field
                // in SmileUtils; get(null) reads that field as a static value.
                Field field = Class.forName("com.easemob.chatuidemo.utils.SmileUtils").getField(filename);
                editDiscuss.append(SmileUtils.getSmiledText(emojiDiscussGridView.mContext,
                        (String) field.get(null)));
            } else {
                // delete a whole "[...]" smiley before the cursor, or else one character
                if (!TextUtils.isEmpty(editDiscuss.getText())) {
                    int selectionStart = editDiscuss.getSelectionStart();
                    if (selectionStart > 0) {
                        String body = editDiscuss.getText().toString()
                                .substring(0, selectionStart);
                        // Only the text before the cursor is searched, so a "[" after the cursor
                        // is never considered.
                        int lastIndexOf = body.lastIndexOf("[");
                        if (lastIndexOf != -1) {
                            String cs = body.substring(lastIndexOf, selectionStart).toString();
                            // When the span from the last "[" up to the cursor is a known smiley
                            // key, the whole key is removed; otherwise only the single character
                            // before the cursor is deleted.
                            if (SmileUtils.containsKey(cs))
                                editDiscuss.getEditableText().delete(lastIndexOf, selectionStart);
                            else
                                editDiscuss.getEditableText().delete(selectionStart - 1, selectionStart);
                        } else {
                            editDiscuss.getEditableText().delete(
                                    selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
