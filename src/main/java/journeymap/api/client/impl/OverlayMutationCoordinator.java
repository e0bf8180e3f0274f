/*
 * Routes a finished overlay mutation through publication, cleanup and logging, in that order.
 * Cleanup runs even when publishing threw, because each step catches its own Throwable. Failures
 * are reported only through the logger: a logical failure carries any distinct cleanup failure as
 * suppressed, and a publication failure is logged on its own.
 */
package journeymap.api.client.impl;

import journeymap.api.common.OverlayMutationResult;
import journeymap.common.Journeymap;
import journeymap.common.log.LogFormatter;

import org.jetbrains.annotations.ApiStatus;

/**
 * Entry point for completing client overlay mutations.
 */
@ApiStatus.Internal
public final class OverlayMutationCoordinator
{
    private OverlayMutationCoordinator()
    {
    }

    public static void complete(OverlayMutationResult result)
    {
        Throwable publicationFailure = null;
        try
        {
            // Any Throwable is held instead of rethrown, so the cleanup below is not skipped by a
            // failed publish.
            ClientAPI.INSTANCE.publishOverlayChanges(result);
        }
        catch (Throwable throwable)
        {
            publicationFailure = throwable;
        }

        Throwable cleanupFailure = null;
        try
        {
            // cleanup() reports its failure as a return value, while a thrown Throwable is caught
            // instead; both land in cleanupFailure.
            cleanupFailure = result.cleanup();
        }
        catch (Throwable throwable)
        {
            cleanupFailure = throwable;
        }

        Throwable logicalFailure = result.getFailure();
        if (logicalFailure != null)
        {
            // The identity check avoids adding a Throwable as suppressed to itself, which
            // Throwable.addSuppressed rejects.
            if (cleanupFailure != null && cleanupFailure != logicalFailure)
            {
                logicalFailure.addSuppressed(cleanupFailure);
            }
            Journeymap.getLogger().error("Overlay mutation failed: {}", LogFormatter.toString(logicalFailure), logicalFailure);
        }
        else if (cleanupFailure != null)
        {
            Journeymap.getLogger().warn("Overlay mutation cleanup failed: {}", LogFormatter.toString(cleanupFailure), cleanupFailure);
        }

        // Logged after the mutation outcome, whether or not that outcome failed.
        if (publicationFailure != null)
        {
            Journeymap.getLogger().error("Overlay mutation publication failed: {}", LogFormatter.toString(publicationFailure), publicationFailure);
        }
    }
}
