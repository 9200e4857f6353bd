/*
 * Gives Compose's text-input edit commands shortened aliases and reads the text and cursor
 * position of the two commands that carry new text.
 */
package p2

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand

/** Compose's text-input edit commands under their shortened names. */
typealias g_2 = EditCommand
typealias a_2 = CommitTextCommand
typealias s_2 = SetComposingTextCommand
typealias r_2 = SetComposingRegionCommand
typealias e_2 = DeleteSurroundingTextCommand
typealias f_2 = DeleteSurroundingTextInCodePointsCommand
typealias t_2 = SetSelectionCommand
typealias h_2 = FinishComposingTextCommand
typealias d_2 = DeleteAllCommand

/**
 * newCursorPosition is relative to the inserted text, not an absolute index in the buffer.
 */
val CommitTextCommand.a: AnnotatedString get() = annotatedString
val CommitTextCommand.b: Int get() = newCursorPosition
/**
 * Same names as on CommitTextCommand, so both commands read alike.
 */
val SetComposingTextCommand.a: AnnotatedString get() = annotatedString
val SetComposingTextCommand.b: Int get() = newCursorPosition
/**
 * The string's plain text without its styles.
 */
val AnnotatedString.b: String get() = text
