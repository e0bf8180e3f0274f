/*
 * Checks OverlayMutationResult.cleanup and OverlayMutationCoordinator.complete using draw steps
 * whose dispose counts its calls and can throw. cleanup must dispose the retired step and each new
 * step exactly once, return the first dispose failure with later ones suppressed on it, and return
 * null on a repeat call. complete must swallow a publish failure, still dispose, and attach the
 * dispose failure to the mutation's failure.
 */
package journeymap.api.common;

import java.util.List;

import journeymap.api.client.impl.OverlayMutationCoordinator;
import journeymap.api.v2.client.display.ImageOverlay;
import journeymap.client.render.draw.OverlayDrawStep;

import net.minecraft.class_1937;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OverlayMutationResultTest
{
    /**
     * Counts dispose calls and throws the same failure on every call, so a second disposal would
     * both raise the count and throw again.
     */
    private static class CountingStep extends OverlayDrawStep
    {
        int disposed;
        final RuntimeException failure;

        CountingStep(RuntimeException failure)
        {
            super(new ImageOverlay("test", class_1937.field_25179, null));
            this.failure = failure;
        }

        @Override
        public void dispose()
        {
            disposed++;
            if (failure != null)
            {
                throw failure;
            }
        }
    }

    @Test
    void cleanupDisposesEachStepOnceAndKeepsTheFirstFailure()
    {
        RuntimeException first = new IllegalStateException("first");
        RuntimeException second = new IllegalStateException("second");
        CountingStep retired = new CountingStep(first);
        CountingStep ok = new CountingStep(null);
        CountingStep failing = new CountingStep(second);
        var result = new OverlayMutationResult(OverlayMutationResult.Status.APPLIED, true, false, retired, List.of(ok, failing));

        assertSame(first, result.cleanup());
        assertArrayEquals(new Throwable[]{second}, first.getSuppressed());
        assertNull(result.cleanup());
        assertEquals(List.of(1, 1, 1), List.of(retired.disposed, ok.disposed, failing.disposed));
    }

    @Test
    void theCoordinatorRethrowsNothingAndStillCleansUp()
    {
        CountingStep step = new CountingStep(new IllegalStateException("dispose"));
        var result = new OverlayMutationResult(OverlayMutationResult.Status.FAILED, true, false, step, List.of())
        {
            @Override
            public boolean isRenderChanged()
            {
                // Makes the publish step fail, so the test sees whether cleanup still happens
                // after it.
                throw new IllegalStateException("publish");
            }
        };
        RuntimeException failure = new IllegalArgumentException("mutation");
        result.setFailure(failure);

        assertDoesNotThrow(() -> OverlayMutationCoordinator.complete(result));
        assertEquals(1, step.disposed);
        assertSame(step.failure, failure.getSuppressed()[0]);
    }
}
