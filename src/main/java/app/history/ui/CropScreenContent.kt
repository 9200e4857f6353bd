/*
 * Renders one of three composable layouts chosen by kind, each reading its five untyped slots by
 * cast: a box around g1_2.a or a history list (kind 0), one history card with thumbnail, two texts
 * and two buttons (kind 1), or the crop screen with heading, cropper, rotate and reset row and
 * save button (any other kind). Each branch first tests the changed bitmask and composer.C() to
 * choose between composer.T() and emitting the body. Layout nodes come from one repeated sequence
 * of composer and x_2.z calls. Click lambdas are taken from composer.N() unless an input reports a
 * change or N() returns o0.l_2.a, in which case a new one is built and passed to composer.i0.
 * Every Y and b0 call in a branch is matched by a later q call in that branch, so edits must keep
 * them balanced.
 */
package app.history.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.font.FontWeight
import a0.q0_2
import a0.u0_2
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.ui.draw.clip
import app.ads.banner.AdState
import app.common.IoUtils
import app.history.HistoryListContent
import app.home.CropScreenSingletons
import app.home.HairstyleScreens
import app.home.ImageRotationAction
import app.home.SaveBitmapAction
import app.home.StateSetterAction
import com.lythe.newyouai.website.R
import generation.history.GenerationHistoryEntry
import l0.g1_2
import l0.i1_2
import l0.s2_2
import l0.w_2
import l0.y_2
import o0.b1_2
import o0.h1_2
import o0.x_2
import z1.i_2
import o0.C
import o0.T
import o0.Y
import o0.q
import o0.N
import o0.i0
import o0.f
import o0.h
import o0.b0
import o0.S
import o0.k
import o0.l0
import o0.l
import o0.j
import l0.r
import h1.c

/**
 * Composable content shared by the history list (kind 0), a history card (kind 1)
 * and the crop screen (any other kind).
 */
class CropScreenContent(
    val first: Any?,
    val fourth: Any?,
    val third: Any?,
    val second: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the crop-screen variant: bitmap goes to first, onCropped to fourth, context to third,
     * cropState to second and rotationState to fifth, with kind 2, which falls to the else branch.
     * Slot order differs from parameter order, so any new caller of the primary constructor must
     * follow the positions the branches cast, not the names.
     */
    constructor(
        bitmap: Bitmap?,
        cropState: b1_2,
        context: Context,
        onCropped: Function1<*, *>,
        rotationState: h1_2,
    ) : this(bitmap, onCropped, context, cropState, rotationState, 2)

    /**
     * padding is the layout receiver, composer is the o0.q_2 every call below goes through, and
     * changed is an Int bitmask; each branch casts these itself, so a value of the wrong type for
     * the chosen kind fails with ClassCastException at the first cast.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        // Only 0 and 1 have their own branches; every other value, including the 2 set by the
        // secondary constructor, renders the crop screen.
        when (kind) {
            0 -> {
                val padding = padding as q0_2
                val composer = composer as o0.q_2
                // A var because bits may be ORed in just below; afterwards only the bits in 0x13
                // are tested.
                var changed = (changed as Number).toInt()
                // Mark whether the padding changed when the caller did not tell.
                if (changed and 6 == 0) {
                    // Example: changed 0x10 with composer.f(padding) false becomes 0x12, with true
                    // becomes 0x14; if the caller already set the 2 or 4 bit, changed is kept as
                    // given.
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Masking with 0x13 keeps the 16, 2 and 1 bits. Example: 0x12 masks to 0x12, so
                // composer.C() decides whether only T() runs; 0x14 masks to 0x10, so the body
                // always runs. Because && short-circuits, C() is called only when the pattern
                // matches.
                if (changed and 0x13 == 0x12 && composer.C()) {
                    composer.T()
                } else {
                    // The cast to a list is unchecked for its element type, so a wrong element
                    // type surfaces only where an entry is used. Null selects the g1_2.a box,
                    // while an empty list still takes the list branch.
                    val entries =
                        (second as b1_2).value as List<GenerationHistoryEntry>?
                    if (entries == null) {
                        // Each branch passes its own constant to composer.Y and ends with
                        // q(false); keep the two constants distinct when editing either branch.
                        composer.Y(-1423245053)
                        val boxModifier =
                            a_2.f(c_2.c, padding)
                        val boxPolicy =
                            a0.q_2.e(a1.d_2.e, false)
                        // Unlike every other node in this method, which takes x_2.p(composer),
                        // this hash is Long.hashCode of composer.T widened to Long; it is later
                        // compared with composer.N().
                        val keyHash =
                            java.lang.Long.hashCode(composer.T.toLong())
                        val localMap =
                            composer.l()
                        val materialized =
                            a1.a_2.c(boxModifier, composer)
                        // Node sequence used for every layout in this method: b0, then k with the
                        // factory i_2.b when composer.S is true or l0 otherwise, then x_2.z with
                        // the policy and i_2.e, with the local map and i_2.d, the hash step, and
                        // x_2.z with the materialized modifier and i_2.c.
                        composer.b0()
                        if (composer.S) {
                            composer.k(i_2.b)
                        } else {
                            composer.l0()
                        }
                        x_2.z(
                            boxPolicy,
                            composer,
                            i_2.e
                        )
                        x_2.z(
                            localMap,
                            composer,
                            i_2.d
                        )
                        // i0.e_2.s runs when composer.S is true or when composer.N() differs from
                        // the hash; with S true, N() is not called because || short-circuits.
                        if (composer.S || composer.N() != keyHash) {
                            i0.e_2.s(
                                keyHash,
                                composer,
                                keyHash,
                                i_2.f
                            )
                        }
                        x_2.z(
                            materialized,
                            composer,
                            i_2.c
                        )
                        // The only non-default argument is the accent color from IoUtils; the
                        // remaining zeros, null and the trailing ints are passed as they stand.
                        g1_2.a(
                            null,
                            IoUtils.getAccentColor(composer),
                            0.0f,
                            0L,
                            0,
                            composer,
                            0,
                            29
                        )
                        // q(true) matches the b0 above and q(false) the Y that opened this branch,
                        // in the reverse order of their opening.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.Y(-1423238086)
                        val listModifier =
                            a_2.f(c_2.c, padding)
                        // contentPadding of 20 and 22 and itemSpacing of 14 are only used by the
                        // t6.b_2.d call below.
                        val contentPadding =
                            q0_2(20.0f, 22.0f, 20.0f, 22.0f)
                        val itemSpacing =
                            a0.g_2(14.0f)
                        composer.Y(-1423230429)
                        // Uses the non-short-circuit or, so all four checks run on every pass:
                        // composer.h for the entries and composer.f for the AdState and the two
                        // callbacks.
                        val invalid =
                            composer.f(first as AdState) or composer.h(entries) or composer.f(
                                fourth as (Any?) -> Unit
                            ) or composer.f(third as (Any?) -> Unit)
                        var listContent = composer.N()
                        // A new HistoryListContent with kind 1 is built when any check returned
                        // true or when composer.N() returned o0.l_2.a; otherwise the value from
                        // N() is passed on unchanged.
                        if (invalid || listContent === o0.l_2.a) {
                            val builder = HistoryListContent(
                                entries,
                                first as AdState,
                                fourth as (Any?) -> Unit,
                                third as (Any?) -> Unit,
                                fifth as b1_2,
                                1
                            )
                            composer.i0(builder)
                            listContent = builder
                        }
                        // Matches Y(-1423230429) around the lambda lookup; the q(false) after the
                        // list call matches the branch's own Y(-1423238086).
                        composer.q(false)
                        // Receives the padded modifier, contentPadding, itemSpacing and
                        // listContent; 24960 and 234 go with this argument set and must be revised
                        // if it changes.
                        t6.b_2.d(
                            24960,
                            234,
                            itemSpacing,
                            contentPadding,
                            null,
                            listModifier,
                            null,
                            composer,
                            listContent as (Any?) -> Unit,
                            null,
                            false
                        )
                        composer.q(false)
                    }
                }
            }

            // Kind 1 expects: padding is a ColumnScope receiver, first is a GenerationHistoryEntry,
            // fourth and third are Strings, and second and fifth are () -> Unit click handlers.
            1 -> {
                (padding as ColumnScope).run {
                    val composer = composer as o0.q_2
                    val changed = (changed as Number).toInt()
                    // Kind 1 adds no bits and tests only 0x11. Example: 0x10 masks to 0x10, so
                    // composer.C() decides whether only T() runs; 0x11 masks to 0x11, so the body
                    // always runs.
                    if (changed and 0x11 == 0x10 && composer.C()) {
                        composer.T()
                    } else {
                        // Outer row node: a_2.g applies 12 to a1.n_2.a, and its children are the
                        // thumbnail, an a0.c_2.b call and the text column.
                        val rowModifier =
                            a_2.g(a1.n_2.a, 12.0f)
                        val rowAlignment =
                            a1.d_2.k
                        val rowPolicy =
                            u0_2.a(
                                a0.j_2.a,
                                rowAlignment,
                                composer,
                                48
                            )
                        val rowKeyHash =
                            x_2.p(composer)
                        val rowLocalMap =
                            composer.l()
                        val rowMaterialized =
                            a1.a_2.c(rowModifier, composer)
                        // Reused by every k call in this branch: the outer row, the text column
                        // and the button row.
                        val nodeFactory =
                            i_2.b
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        x_2.z(
                            rowPolicy,
                            composer,
                            i_2.e
                        )
                        x_2.z(
                            rowLocalMap,
                            composer,
                            i_2.d
                        )
                        if (composer.S || composer.N() != rowKeyHash) {
                            i0.e_2.s(
                                rowKeyHash,
                                composer,
                                rowKeyHash,
                                i_2.f
                            )
                        }
                        x_2.z(
                            rowMaterialized,
                            composer,
                            i_2.c
                        )
                        // The entry in first supplies the thumbnail URI, and the title from fourth
                        // goes both to PhotoThumbnail and to the heading text below.
                        val photoUri =
                            (first as GenerationHistoryEntry).resultPhotoUri
                        val title = fourth as String
                        IoUtils.PhotoThumbnail(
                            photoUri,
                            title,
                            composer,
                            0
                        )
                        a0.c_2.b(
                            c_2.f(a1.n_2.a, 13.0f),
                            composer
                        )
                        val textColumnModifier =
                            a0.x0_2.a()
                        // The text column is opened by the b0 below and closed only by the q(true)
                        // calls at the end, so the title, subtitle and button row all sit inside
                        // it.
                        val columnPolicy =
                            a0.x_2.a(
                                a0.j_2.c,
                                a1.d_2.l,
                                composer,
                                0
                            )
                        val columnKeyHash =
                            x_2.p(composer)
                        val columnLocalMap =
                            composer.l()
                        val columnMaterialized =
                            a1.a_2.c(textColumnModifier, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        x_2.z(
                            columnPolicy,
                            composer,
                            i_2.e
                        )
                        x_2.z(
                            columnLocalMap,
                            composer,
                            i_2.d
                        )
                        if (composer.S || composer.N() != columnKeyHash) {
                            i0.e_2.s(
                                columnKeyHash,
                                composer,
                                columnKeyHash,
                                i_2.f
                            )
                        }
                        x_2.z(
                            columnMaterialized,
                            composer,
                            i_2.c
                        )
                        // The title is size 16 in the Medium weight. Flag 199680 and mask 131026
                        // go with this argument set. Changing which arguments are passed means
                        // revising both numbers.
                        s2_2.b(
                            title,
                            null,
                            IoUtils.getTitleColor(composer),
                            t6.b_2.x(16),
                            FontWeight.Medium,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            199680,
                            0,
                            131026
                        )
                        a0.c_2.b(
                            c_2.c(a1.n_2.a, 4.0f),
                            composer
                        )
                        // The subtitle from third is size 11 with no weight, so it carries its own
                        // pair 3072 and 131058 instead of the title's pair.
                        val subtitleColor =
                            IoUtils.getSubtitleColor(composer)
                        val subtitleSize = t6.b_2.x(11)
                        s2_2.b(
                            third as String,
                            null,
                            subtitleColor,
                            subtitleSize,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            3072,
                            0,
                            131058
                        )
                        a0.c_2.b(
                            c_2.c(a1.n_2.a, 10.0f),
                            composer
                        )
                        val buttonSpacing =
                            a0.g_2(8.0f)
                        // The button row uses a0.g_2 of 8 between its two buttons and, being
                        // opened inside the text column, follows the subtitle there.
                        val buttonRowPolicy =
                            u0_2.a(
                                buttonSpacing,
                                a1.d_2.j,
                                composer,
                                6
                            )
                        val buttonRowKeyHash =
                            x_2.p(composer)
                        val buttonRowLocalMap =
                            composer.l()
                        val buttonRowMaterialized =
                            a1.a_2.c(a1.n_2.a, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        x_2.z(
                            buttonRowPolicy,
                            composer,
                            i_2.e
                        )
                        x_2.z(
                            buttonRowLocalMap,
                            composer,
                            i_2.d
                        )
                        if (composer.S || composer.N() != buttonRowKeyHash) {
                            i0.e_2.s(
                                buttonRowKeyHash,
                                composer,
                                buttonRowKeyHash,
                                i_2.f
                            )
                        }
                        x_2.z(
                            buttonRowMaterialized,
                            composer,
                            i_2.c
                        )
                        val primaryPadding =
                            q0_2(14.0f, 7.0f, 14.0f, 7.0f)
                        // Primary colors come from IoUtils.getPrimaryButtonColor and h1.q_2.c,
                        // with zeros for the other two color arguments.
                        val primaryColors =
                            l0.l_2.a(
                                IoUtils.getPrimaryButtonColor(composer),
                                h1.q_2.c,
                                0L,
                                0L,
                                composer,
                                12
                            )
                        val primaryShape = RoundedCornerShape(12.0f.dp)
                        val primaryContent =
                            HistoryScreenSingletons.primaryButtonContent
                        // Clicking runs the lambda in second; kind 1 passes both handlers straight
                        // through, without the N() and i0 lookup the other branches use.
                        i1_2.b(
                            second as () -> Unit,
                            null,
                            false,
                            primaryShape,
                            primaryColors,
                            null,
                            null,
                            primaryPadding,
                            primaryContent,
                            composer,
                            817889280,
                            358
                        )
                        val outlinedPadding =
                            q0_2(12.0f, 7.0f, 12.0f, 7.0f)
                        val outlinedColors =
                            l0.l_2.d(IoUtils.getAccentColor(composer), composer)
                        val outlinedShape = RoundedCornerShape(12.0f.dp)
                        val outlinedContent =
                            HistoryScreenSingletons.outlinedButtonContent
                        // Runs fifth on click and takes colors from l0.l_2.d with the accent
                        // color; same 12 dp shape as the primary button, with 12 and 7 padding
                        // instead of 14 and 7.
                        i1_2.e(
                            fifth as () -> Unit,
                            null,
                            false,
                            outlinedShape,
                            outlinedColors,
                            null,
                            outlinedPadding,
                            outlinedContent,
                            composer,
                            817889280,
                            358
                        )
                        // Three q(true) calls close, innermost first, the button row, the text
                        // column and the outer row opened by the three b0 calls of this branch.
                        composer.q(true)
                        composer.q(true)
                        composer.q(true)
                    }
                }
            }

            else -> {
                val padding = padding as q0_2
                val composer = composer as o0.q_2
                var changed = (changed as Number).toInt()
                // Mark whether the padding changed when the caller did not tell.
                if (changed and 6 == 0) {
                    changed = changed or (if (composer.f(padding)) 4 else 2)
                }
                // Same test as kind 0: only 0x12 after masking with 0x13 lets composer.C() decide;
                // otherwise the whole crop screen is emitted.
                if (changed and 0x13 == 0x12 && composer.C()) {
                    composer.T()
                } else {
                    // The outer column gets the caller's padding via a_2.f, then a_2.i with 20, 0
                    // and 2; every element below is its child until the last q(true).
                    val columnModifier =
                        a_2.i(
                            a_2.f(c_2.c, padding),
                            20.0f,
                            0.0f,
                            2
                        )
                    val columnAlignment =
                        a1.d_2.m
                    val columnArrangement = a0.j_2.c
                    val columnPolicy =
                        a0.x_2.a(
                            columnArrangement,
                            columnAlignment,
                            composer,
                            48
                        )
                    val columnKeyHash =
                        x_2.p(composer)
                    val columnLocalMap =
                        composer.l()
                    val columnMaterialized =
                        a1.a_2.c(columnModifier, composer)
                    val nodeFactory =
                        i_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x_2.z(
                        columnPolicy,
                        composer,
                        i_2.e
                    )
                    x_2.z(
                        columnLocalMap,
                        composer,
                        i_2.d
                    )
                    if (composer.S || composer.N() != columnKeyHash) {
                        i0.e_2.s(
                            columnKeyHash,
                            composer,
                            columnKeyHash,
                            i_2.f
                        )
                    }
                    x_2.z(
                        columnMaterialized,
                        composer,
                        i_2.c
                    )
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 18.0f),
                        composer
                    )
                    // Heading from R.string.prepare_photo_for_ai at size 21 in SemiBold with the
                    // divider color; it sets a weight like the history title, and so shares that
                    // call's pair 199680 and 131026.
                    s2_2.b(
                        t6.b_2.O(R.string.prepare_photo_for_ai, composer),
                        null,
                        HairstyleScreens.getDividerColor(composer),
                        t6.b_2.x(21),
                        FontWeight.SemiBold,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        199680,
                        0,
                        131026
                    )
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 6.0f),
                        composer
                    )
                    // Guidance text at size 13 with no weight, so it uses the same 3072 and 131058
                    // pair as the history subtitle.
                    s2_2.b(
                        t6.b_2.O(R.string.crop_guidance, composer),
                        null,
                        HairstyleScreens.getOutlineColor(composer),
                        t6.b_2.x(13),
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        3072,
                        0,
                        131058
                    )
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 18.0f),
                        composer
                    )
                    // first must be a Bitmap or null and second a b1_2; a null bitmap switches the
                    // section below and also disables the rotate and save buttons further down.
                    val bitmap =
                        first as Bitmap?
                    val cropState =
                        second as b1_2
                    // With no bitmap, the placeholder box takes 1.0 from c_2.b and a_2.c, is
                    // clipped to 28 dp corners, colored from composer.j(y_2.a) cast to w_2, and
                    // holds g1_2.a in the highlight color.
                    if (bitmap == null) {
                        composer.Y(643398061)
                        val boxModifier =
                            androidx.compose.foundation.a_2.a(
                                a_2.c(
                                    c_2.b(
                                        a1.n_2.a,
                                        1.0f
                                    ),
                                    1.0f
                                ).clip(
                                    RoundedCornerShape(28.0f.dp)
                                ),
                                (composer.j(
                                    y_2.a
                                ) as w_2).r,
                                h1.f0_2.a
                            )
                        val boxPolicy =
                            a0.q_2.e(a1.d_2.e, false)
                        val boxKeyHash =
                            x_2.p(composer)
                        val boxLocalMap =
                            composer.l()
                        val boxMaterialized =
                            a1.a_2.c(boxModifier, composer)
                        composer.b0()
                        if (composer.S) {
                            composer.k(nodeFactory)
                        } else {
                            composer.l0()
                        }
                        x_2.z(
                            boxPolicy,
                            composer,
                            i_2.e
                        )
                        x_2.z(
                            boxLocalMap,
                            composer,
                            i_2.d
                        )
                        if (composer.S || composer.N() != boxKeyHash) {
                            i0.e_2.s(
                                boxKeyHash,
                                composer,
                                boxKeyHash,
                                i_2.f
                            )
                        }
                        x_2.z(
                            boxMaterialized,
                            composer,
                            i_2.c
                        )
                        g1_2.a(
                            null,
                            HairstyleScreens.getHighlightColor(composer),
                            0.0f,
                            0L,
                            0,
                            composer,
                            0,
                            29
                        )
                        // Closes the box node, then the Y(643398061) call that opened this case.
                        composer.q(true)
                        composer.q(false)
                    } else {
                        composer.Y(643703938)
                        // cropState.value must be a g1.c_2; it is read again on every pass and
                        // handed to ImageCropper as the current rect.
                        val cropRect =
                            (cropState.value as g1.c_2)
                        composer.Y(990601205)
                        val cropStateChanged = composer.f(cropState)
                        var onCropChange = composer.N()
                        // A new StateSetterAction over cropState with 2 is built only when
                        // composer.f(cropState) is true or N() returns o0.l_2.a; the bitmap is not
                        // part of this check.
                        if (cropStateChanged || onCropChange === o0.l_2.a) {
                            onCropChange =
                                StateSetterAction(cropState, 2)
                            composer.i0(onCropChange)
                        }
                        composer.q(false)
                        HairstyleScreens.ImageCropper(
                            bitmap,
                            cropRect,
                            onCropChange as (Any?) -> Unit,
                            composer,
                            0
                        )
                        // Matches Y(643703938); the inner Y(990601205) was already matched right
                        // after the lambda lookup.
                        composer.q(false)
                    }
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 16.0f),
                        composer
                    )
                    // The action row takes c_2.b with 1.0 and a0.g_2 of 10 between its two
                    // buttons; it is closed by the q(true) after the reset button.
                    val rowModifier =
                        c_2.b(a1.n_2.a, 1.0f)
                    val rowArrangement =
                        a0.g_2(10.0f)
                    val rowPolicy =
                        u0_2.a(
                            rowArrangement,
                            a1.d_2.j,
                            composer,
                            6
                        )
                    val rowKeyHash =
                        x_2.p(composer)
                    val rowLocalMap =
                        composer.l()
                    val rowMaterialized =
                        a1.a_2.c(rowModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    x_2.z(
                        rowPolicy,
                        composer,
                        i_2.e
                    )
                    x_2.z(
                        rowLocalMap,
                        composer,
                        i_2.d
                    )
                    if (composer.S || composer.N() != rowKeyHash) {
                        i0.e_2.s(
                            rowKeyHash,
                            composer,
                            rowKeyHash,
                            i_2.f
                        )
                    }
                    x_2.z(
                        rowMaterialized,
                        composer,
                        i_2.c
                    )
                    val rotateLabel =
                        t6.b_2.O(R.string.rotate, composer)
                    val rotationState =
                        fifth as h1_2
                    // Rotate is enabled once the photo is shown.
                    val rotateEnabled = bitmap != null
                    composer.Y(-1547437997)
                    val rotationChanged = composer.f(rotationState)
                    var onRotate = composer.N()
                    if (rotationChanged || onRotate === o0.l_2.a) {
                        // ImageRotationAction gets the state from fifth and 0, and is rebuilt only
                        // when composer.f(rotationState) is true or N() returns o0.l_2.a.
                        onRotate = ImageRotationAction(rotationState, 0)
                        composer.i0(onRotate)
                    }
                    composer.q(false)
                    HairstyleScreens.CropActionButton(
                        rotateLabel,
                        rotateEnabled,
                        onRotate as () -> Unit,
                        a0.x0_2.a(),
                        composer,
                        0
                    )
                    val resetLabel =
                        t6.b_2.O(R.string.reset_crop, composer)
                    // Uses != on g1.c_2, so its equals decides: while the rect equals
                    // HairstyleScreens.defaultCropRect the reset button is disabled, and any other
                    // rect enables it.
                    val resetEnabled =
                        (cropState.value as g1.c_2) != HairstyleScreens.defaultCropRect
                    composer.Y(-1547427391)
                    val cropStateChanged = composer.f(cropState)
                    var onReset = composer.N()
                    if (cropStateChanged || onReset === o0.l_2.a) {
                        // The reset lambda is StateSetter over cropState with 6 and, like the crop
                        // callback, depends only on cropState.
                        onReset = StateSetter(cropState, 6)
                        composer.i0(onReset)
                    }
                    composer.q(false)
                    HairstyleScreens.CropActionButton(
                        resetLabel,
                        resetEnabled,
                        onReset as () -> Unit,
                        a0.x0_2.a(),
                        composer,
                        0
                    )
                    // Matches the b0 of the action row.
                    composer.q(true)
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 12.0f),
                        composer
                    )
                    val confirmEnabled =
                        bitmap != null
                    val saveButtonModifier =
                        c_2.c(
                            c_2.b(a1.n_2.a, 1.0f),
                            52.0f
                        )
                    val confirmShape =
                        RoundedCornerShape(16.0f.dp)
                    val containerColor =
                        HairstyleScreens.getButtonColor(composer)
                    val contentColor = h1.q_2.c
                    // The disabled container color comes from h1.f0_2.d with a fixed Long, while
                    // h1.q_2.c serves as content color in both enabled and disabled states.
                    val disabledContainerColor =
                        h1.f0_2.d(4290290874L)
                    val confirmColors =
                        l0.l_2.a(
                            containerColor,
                            contentColor,
                            disabledContainerColor,
                            contentColor,
                            composer,
                            0
                        )
                    composer.Y(990629969)
                    // Uses or instead of ||, so composer.h(bitmap), composer.f(cropState),
                    // composer.h(context) and composer.f(onCropped) all run on every pass.
                    // Example: a new bitmap with an unchanged cropState gives true or false, which
                    // is true, so a new SaveBitmapAction captures the new bitmap.
                    val key9 =
                        composer.h(bitmap) or composer.f(cropState)
                    val context = third as Context
                    val changed2 = key9 or composer.h(context)
                    val onCropped = fourth as (Any?) -> Unit
                    val key10 = changed2 or composer.f(onCropped)
                    var onSave = composer.N()
                    if (key10 || onSave === o0.l_2.a) {
                        // SaveBitmapAction holds the bitmap, crop state, context and callback it
                        // was built with; each of the four is in the check above, so a change to
                        // any of them replaces it.
                        onSave = SaveBitmapAction(
                            bitmap,
                            cropState,
                            context,
                            onCropped
                        )
                        composer.i0(onSave)
                    }
                    composer.q(false)
                    // Enabled only when a bitmap is present; the content comes from
                    // CropScreenSingletons.confirmButtonContent, and 805306416 and 480 go with
                    // this argument set.
                    i1_2.b(
                        onSave as () -> Unit,
                        saveButtonModifier,
                        confirmEnabled,
                        confirmShape,
                        confirmColors,
                        null,
                        null,
                        null,
                        CropScreenSingletons.confirmButtonContent,
                        composer,
                        805306416,
                        480
                    )
                    a0.c_2.b(
                        c_2.c(a1.n_2.a, 18.0f),
                        composer
                    )
                    // Matches the b0 of the outer column, so it must stay the last composer call
                    // in this branch.
                    composer.q(true)
                }
            }
        }
    }
}
