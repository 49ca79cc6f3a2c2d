// Stand-in for com.bigkoo.pickerview.view.OptionsPickerView (Android-PickerView is not served
// here): a bottom dialog of one to three linked wheels (a change on a wheel refreshes the lists of
// the wheels after it); confirm hands the selected indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * Shows the picker as a Dialog holding the platform's NumberPicker wheels, while the library by
 * default draws its own WheelView wheels into the activity's content view. Wheel 1 drives wheel 2
 * and wheel 2 drives wheel 3, and submit reports the three values.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder options;
    private List<? extends T> items1;
    private List<? extends List<? extends T>> items2;
    private List<? extends List<? extends List<? extends T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder options) {
        this.options = options;
    }

    public void setPicker(List<? extends T> items1) {
        setPicker(items1, null, null);
    }

    public void setPicker(List<? extends T> items1, List<? extends List<? extends T>> items2,
                          List<? extends List<? extends List<? extends T>>> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
    }

    public void show() {
        Dialog dialog = new Dialog(options.context);
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = text(options.cancelText, options.subCalSize, options.cancelColor);
        TextView title = text(options.titleText, options.titleSize, Color.BLACK);
        TextView submit = text(options.submitText, options.subCalSize, options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(options.context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(options.context);
        NumberPicker wheel1 = wheel(wheels);
        NumberPicker wheel2 = items2 == null ? null : wheel(wheels);
        NumberPicker wheel3 = items3 == null || wheel2 == null ? null : wheel(wheels);
        root.addView(wheels);

        fill(wheel1, items1, options.option1);
        if (wheel2 != null) {
            fill(wheel2, sub(items2, wheel1.getValue()), options.option2);
            wheel1.setOnValueChangedListener((p, oldVal, newVal) -> {
                fill(wheel2, sub(items2, newVal), wheel2.getValue());
                if (wheel3 != null) {
                    fill(wheel3, sub(sub(items3, newVal), wheel2.getValue()), wheel3.getValue());
                }
            });
        }
        if (wheel3 != null) {
            fill(wheel3, sub(sub(items3, wheel1.getValue()), wheel2.getValue()), options.option3);
            wheel2.setOnValueChangedListener((p, oldVal, newVal) ->
                    fill(wheel3, sub(sub(items3, wheel1.getValue()), newVal), wheel3.getValue()));
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            if (options.listener != null) {
                options.listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                        wheel3 == null ? 0 : wheel3.getValue(), v);
            }
            dialog.dismiss();
        });

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private TextView text(String text, int sizeSp, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(options.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker exposes text colour and size only from API 29, so on older devices the
        // wheels ignore textColorCenter and contentTextSize, unlike the library's wheels, which
        // apply them on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.setTextColor(options.textColorCenter);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    options.context.getResources().getDisplayMetrics()));
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static <E> E sub(List<? extends E> lists, int index) {
        return lists == null || index >= lists.size() ? null : lists.get(index);
    }

    /** Shows the items' texts on the wheel and selects the index (kept within the list). */
    private static void fill(NumberPicker picker, List<?> items, int index) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(count, 1)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(Math.max(0, Math.min(index, texts.length - 1)));
        picker.setWrapSelectorWheel(false);
    }
}
