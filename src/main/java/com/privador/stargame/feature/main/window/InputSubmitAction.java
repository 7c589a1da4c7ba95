/*
 * When invoked, reads a title state and a content state and hands both to a two-argument submit
 * callback, so the values sent are the ones held at call time.
 */
package com.privador.stargame.feature.main.window;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InputSubmitAction implements Function0 {
    public final Function2 $onSubmit;
    public final MutableState $titleState;
    public final MutableState $contentState;

    public InputSubmitAction(Function2 onSubmit, MutableState titleState, MutableState contentState) {
        this.$onSubmit = onSubmit;
        this.$titleState = titleState;
        this.$contentState = contentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The title goes first and the content second. A held value that is not a String throws
        // ClassCastException here.
        this.$onSubmit.invoke((String) this.$titleState.getValue(), (String) this.$contentState.getValue());
        return Unit.INSTANCE;
    }
}
