/*
 * Content lambda that ScreenKt.ScaffoldContent wraps and passes to q4.a. When invoked with a
 * Composer and an int flag value, it either renders FormValidator.RankCaseContent from its stored
 * fields or calls u on the composer. It returns Unit.a in both cases.
 */
package screen;

import androidx.compose.material3.d8_2;
import androidx.compose.material3.t1_2;
import androidx.compose.runtime.Composer;

import app.form.FormValidator;

import fj.a_2;
import fj.p_2;
import fj.q_2;

import kotlin.Unit;

public final class ScreenBodyLambda implements p_2 {
    public final boolean $breadcrumbs;
    public final String $content2;
    public final q_2 $content1;
    public final a_2 $contextLoading;
    public final d8_2 $colors;

    public ScreenBodyLambda(
        String $content2,
        q_2 $content1,
        a_2 $contextLoading,
        boolean $breadcrumbs,
        t1_2 $bodyTokens,
        long $breadcrumbFontWeight,
        long l2,
        d8_2 $colors
    ) {
        this.$content2 = $content2;
        this.$content1 = $content1;
        this.$contextLoading = $contextLoading;
        this.$breadcrumbs = $breadcrumbs;
        this.$colors = $colors;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The two low bits decide the branch. For example, intValue 2 gives (2 & 3) == 2, so B
        // receives false; intValue 3 gives true.
        int intValue = ((Integer) arg1).intValue();

        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            Composer composer2 = composer;
            composer2.N(-1677511520);

            // The argument order differs from the constructor order ($content2, $colors,
            // $content1, ...). Any change to the fields must keep this mapping.
            FormValidator.RankCaseContent(
                $content2,
                $colors,
                $content1,
                $contextLoading,
                $breadcrumbs,
                composer2,
                0
            );
            composer2.C();
        } else {
            composer.u();
        }
        return Unit.a;
    }
}
