// Stand-in for the TextFieldBoxes library's SimpleTextChangedWatcher: written from its callers in this project.
package studio.carbonylgroup.textfieldboxes;

public interface SimpleTextChangedWatcher {
    void onTextChanged(String text, boolean valid);
}
