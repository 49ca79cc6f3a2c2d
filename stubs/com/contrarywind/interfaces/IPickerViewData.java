// Stand-in for the picker library's item-text interface (Android-PickerView is not served here),
// which City implements: a picker item shows getPickerViewText().
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
