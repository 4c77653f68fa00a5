/*
 * Acts as one no-argument callback type whose invoke does one of many jobs, picked by variant.
 * Some variants run a navigation step and return Unit.INSTANCE. Several build an
 * ObjectInstanceSerializer for a route singleton named by a string. The rest return shared
 * defaults, a new empty list, null, or a method found by reflection. invoke is typed Object, so
 * each caller must cast the result to what its variant yields; variant 17 and any unlisted value
 * return a new ArrayList.
 */
package com.peldavex.ai.compose.feature.rank.view;

import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.j3_2;

import com.peldavex.ai.compose.core.navigation.AppNavigator2;
import com.peldavex.ai.compose.demo.demo.model.DemoCardData;
import com.peldavex.ai.ui.activity.common.BrowserActivity;

import ai.Util;

import fd.DemoDestination;

import fj.ActionCallback;

import he.BlackList;
import he.Setting;

import j1.Presets;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.Unit;

import app.casefeature.navigation.HelpCenter;

import o6.TransactionReflection;

import search.Search;

import model.asset.AssetDetailModel;

import ve.SquareContract;

import app.serial2.ObjectInstanceSerializer;

import xj.Config;

public final class NavigationRouteSupplier implements ActionCallback {
    // Selects which value invoke() supplies.
    public final int $variant;

    public NavigationRouteSupplier(int variant) {
        this.$variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 9 both call AppNavigator2.navigateUp and return Unit; variant 3 does
        // nothing and returns Unit.
        switch (this.$variant) {
            case 0:
                AppNavigator2.navigateUp();
                return Unit.INSTANCE;
            case 1:
                // Reads the element at index 2 of SquareContract.items, the third one, and returns
                // it wrapped by Util.wrap.
                return Util.wrap(SquareContract.items.get(2));
            case 2:
                return BrowserActivity.create();
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Each serializer variant (4, 5, 8, 12 and 15) pairs a name string with its
                // singleton and an empty annotation array, and builds a new serializer on every
                // call.
                return new ObjectInstanceSerializer<>("com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.BlackList", BlackList.INSTANCE, new Annotation[0]);
            case 5:
                return new ObjectInstanceSerializer<>("com.peldavex.ai.compose.feature.mine.navigation.MineRoutes.Setting", Setting.INSTANCE, new Annotation[0]);
            case 6: {
                DemoCardData demoCardData = DemoCardData.INSTANCE;
                Util.dispatch(DemoDestination.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7:
                return Presets.DEFAULT;
            case 8:
                return new ObjectInstanceSerializer<>("com.peldavex.ai.compose.feature.case.navigation.CaseRoutes.HelpCenter", HelpCenter.INSTANCE, new Annotation[0]);
            case 9:
                AppNavigator2.navigateUp();
                return Unit.INSTANCE;
            case 10: {
                // Looks up beginTransaction on the return type of the lazily resolved method; null if anything fails.
                Method method = null;
                try {
                    // getValue runs the lazy initializer on first use; an exception from it, a
                    // NoSuchMethodException from the lookup, or any other Throwable all end in the
                    // empty catch below.
                    Method sessionMethod = (Method) ((Lazy) TransactionReflection.sessionMethod).getValue();
                    if (sessionMethod != null) {
                        Class returnType = sessionMethod.getReturnType();
                        if (returnType != null) {
                            // The parameter types must match exactly in this order: int,
                            // SQLiteTransactionListener, int, CancellationSignal.
                            // getDeclaredMethod searches only methods declared on that return type
                            // itself, not inherited ones.
                            method = returnType.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            }
            case 11: {
                j3_2 local = p0.LocalHolder.local;
                return p0.Defaults.VALUE;
            }
            case 12:
                return new ObjectInstanceSerializer<>("com.peldavex.ai.compose.feature.search.navigation.SearchRoutes.Search", Search.INSTANCE, new Annotation[0]);
            // Variants 13 and 14 read a j3_2 field and then return null.
            case 13: {
                j3_2 local = r0.LocalProvider.local;
                return null;
            }
            case 14: {
                j3_2 local = compose.runtime.LocalSource.local;
                return null;
            }
            case 15:
                return new ObjectInstanceSerializer<>("com.peldavex.ai.compose.feature.shop.navigation.ShopRoutes.AssetDetail", AssetDetailModel.INSTANCE, new Annotation[0]);
            case 16:
                return Config.DEFAULT;
            case 17:
                // Each call returns a new mutable list, so callers never share one.
                return new ArrayList<>();
            default:
                return new ArrayList<>();
        }
    }
}
