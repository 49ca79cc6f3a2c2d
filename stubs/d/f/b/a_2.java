// Stand-in for the picker library's item-text interface (Android-PickerView is not served here),
// under the shortened name City implements: a picker item shows getPickerViewText().
package d.f.b;

public interface a_2 {
    String getPickerViewText();
}
