// Stand-in for EasyKeyboard's SystemKeyboard (not served here): a number pad of Buttons built in code whose keys
// type digits and '.' into the EditText given by setEditText (replacing the selection) and delete with the ⌫ key.
package com.jay.easykeyboard;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemKeyboard extends LinearLayout {
    private static final String DELETE = "⌫";
    private static final String[][] ROWS = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}, {".", "0", DELETE}};
    private final List<Button> keys = new ArrayList<>();
    private EditText editText;

    public SystemKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] row : ROWS) {
            LinearLayout line = new LinearLayout(context);
            for (String key : row) {
                Button button = new Button(context);
                button.setText(key);
                button.setFocusable(false);
                button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                keys.add(button);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    // Lets the caller style the key text: the paint it returns gives the keys' colour and text size.
    public void setKeyboardUI(KeyboardUI ui) {
        Paint paint = new Paint();
        paint.setColor(keys.get(0).getCurrentTextColor());
        paint.setTextSize(keys.get(0).getTextSize());
        Paint styled = ui.setPaint(paint);
        for (Button key : keys) {
            key.setTextColor(styled.getColor());
            key.setTextSize(TypedValue.COMPLEX_UNIT_PX, styled.getTextSize());
        }
    }

    private void press(String key) {
        if (editText == null) return;
        Editable text = editText.getText();
        int a = editText.getSelectionStart(), b = editText.getSelectionEnd();
        int start = a < 0 ? text.length() : Math.min(a, b), end = a < 0 ? text.length() : Math.max(a, b);
        if (!DELETE.equals(key)) {
            text.replace(start, end, key);
            editText.setSelection(start + key.length());
        } else if (start != end) {
            text.delete(start, end);
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    public interface KeyboardUI {
        Paint setPaint(Paint paint);
    }
}
