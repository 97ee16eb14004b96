/*
 * Empty view model; all of its behaviour comes from DisposableViewModel.
 */
package app.history;

import app.core2.DisposableViewModel;

public class NoteHistoryBase extends DisposableViewModel {
}
