/*
 * Holds the arguments of one MineScreenKt.UserInfoHeader call so that the call can be made again
 * later. The constructor stores each value in a final field, and invoke, given a Composer as its
 * first argument, calls UserInfoHeader with those fields in constructor order. The changed
 * constructor argument is not kept, invoke does not read its second argument, and it always
 * returns Unit.INSTANCE.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;

import fj.ActionCallback;
import fj.Function2;

import kotlin.Unit;

public final class ActionRowContent implements Function2 {
    public final i_2 $modifier;
    public final ActionCallback $onClick;
    public final boolean $showSwitch;
    public final float $size;
    public final String $subtitle;
    public final String $title;
    public final boolean $value;
    public final String $value2;
    public final boolean $value3;

    public ActionRowContent(float size, String title, String subtitle, String value2, boolean value, boolean value3, boolean showSwitch, i_2 modifier, ActionCallback onClick, int changed) {
        this.$size = size;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$value2 = value2;
        this.$value = value;
        this.$value3 = value3;
        this.$showSwitch = showSwitch;
        this.$modifier = modifier;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The first argument must be a Composer; any other type throws ClassCastException at this
        // cast.
        Composer composer = (Composer) rawComposer;
        MineScreenKt.UserInfoHeader(this.$size, this.$title, this.$subtitle, this.$value2, this.$value, this.$value3, this.$showSwitch, this.$modifier, this.$onClick, composer, h.a(12582913));
        return Unit.INSTANCE;
    }
}
