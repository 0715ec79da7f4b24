// Stand-in for Android-PickerView (com.bigkoo.pickerview): up to three linked wheels (e.g. province / city /
// area); items are shown with String.valueOf.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel("");
        wheel2 = addWheel("");
        wheel3 = addWheel("");
        setWheelValues(wheel1, texts(null));
        setWheelValues(wheel2, texts(null));
        setWheelValues(wheel3, texts(null));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh2();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh3();
            }
        });
    }

    /** options2Items.get(i) belongs to options1Items.get(i); options3Items.get(i).get(j) to options2Items.get(i).get(j). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        setWheelValues(wheel1, texts(options1Items));
        int size = options1Items == null ? 0 : options1Items.size();
        int option1 = mPickerOptions.option1;
        wheel1.setValue(option1 >= 0 && option1 < size ? option1 : 0);
        ((View) wheel2.getParent()).setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        ((View) wheel3.getParent()).setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refresh2();
    }

    @Override
    protected void onSubmit(View submitView) {
        if (mPickerOptions.optionsSelectListener == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                options2Items == null ? 0 : wheel2.getValue(),
                options3Items == null ? 0 : wheel3.getValue(), submitView);
    }

    private void refresh2() {
        setWheelValues(wheel2, texts(item(options2Items, wheel1.getValue())));
        wheel2.setValue(0);
        refresh3();
    }

    private void refresh3() {
        List<List<T>> forOption1 = item(options3Items, wheel1.getValue());
        setWheelValues(wheel3, texts(item(forOption1, wheel2.getValue())));
        wheel3.setValue(0);
    }

    private static <E> E item(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null || items.isEmpty()) {
            return new String[]{""};
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            // Every item is shown with String.valueOf in this stub. The library's wheel shows
            // getPickerViewText() for items that implement IPickerViewData.
            values[i] = String.valueOf(items.get(i));
        }
        return values;
    }
}
