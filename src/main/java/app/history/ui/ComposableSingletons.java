/*
 * Builds six shared w0.e_2 objects once, when the class is first initialized. Each one pairs an
 * int constant and false with a Function2 body. Callers in this package read the fields directly:
 * HistoryEditorContent uses titleOnlyComposable and TextFieldContent uses textFieldComposable.
 * Every read therefore returns the same instance.
 */
package app.history.ui;

/** Shared composable lambda instances. */
public abstract class ComposableSingletons {
  public static final w0.e_2 titleOnlyComposable;
  public static final w0.e_2 textFieldComposable;
  public static final w0.e_2 deleteTitleComposable;
  public static final w0.e_2 deleteMessageComposable;
  public static final w0.e_2 editorComposable;
  public static final w0.e_2 confirmComposable;

  static {
    ComposableBodies titleOnlyBody = ComposableBodies.titleOnly;
    titleOnlyComposable = new w0.e_2(1587586534, titleOnlyBody, false);
    ComposableBodies textFieldBody = ComposableBodies.textField;
    textFieldComposable = new w0.e_2(-204186134, textFieldBody, false);
    // Unlike the other five, this one wraps DeleteHistoryTitle.instance, which is defined in this
    // package, rather than a ComposableBodies field.
    deleteTitleComposable = new w0.e_2(1360678650, DeleteHistoryTitle.instance, false);
    ComposableBodies deleteMessageBody = ComposableBodies.deleteMessage;
    deleteMessageComposable = new w0.e_2(-108812103, deleteMessageBody, false);
    ComposableBodies editorBody = ComposableBodies.editor;
    editorComposable = new w0.e_2(248618712, editorBody, false);
    ComposableBodies confirmBody = ComposableBodies.confirm;
    confirmComposable = new w0.e_2(-580322342, confirmBody, false);
  }
}
