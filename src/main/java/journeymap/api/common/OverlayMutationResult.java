/*
 * Outcome of one change to the overlay store: a status, whether rendering and interactive overlays
 * changed, an optional failure, and the render steps retired by the change. Results are filled in
 * place through complete, completeBulk and setFailure. The retired steps are disposed only when
 * cleanup runs, and cleanup detaches them first, so a second call disposes nothing. Three shared
 * constants cover results that carry no retired steps.
 */
package journeymap.api.common;

import java.util.List;

import javax.annotation.Nullable;

import journeymap.client.render.draw.OverlayDrawStep;

import org.jetbrains.annotations.ApiStatus;

/**
 * Result and detached cleanup owner for one overlay-store mutation.
 *
 * <p>Retired render steps are disposed only after {@link #cleanup()} is called.</p>
 */
@ApiStatus.Internal
public class OverlayMutationResult {
    public enum Status {
        APPLIED,
        SUPERSEDED,
        FAILED,
        EMPTY
    }

    /**
     * These instances are shared by every caller, so the package-private mutators must not be
     * called on them; cleanup returns null for them at once.
     */
    private static final OverlayMutationResult EMPTY = new OverlayMutationResult(Status.EMPTY);
    private static final OverlayMutationResult APPLIED_RENDER = new OverlayMutationResult(Status.APPLIED, true, false, null, List.of());
    private static final OverlayMutationResult APPLIED_INTERACTIVE = new OverlayMutationResult(Status.APPLIED, true, true, null, List.of());

    private Status status;
    private boolean renderChanged;
    private boolean interactiveChanged;
    @Nullable private Throwable failure;

    @Nullable
    private OverlayDrawStep retiredStep;
    private List<OverlayDrawStep> retiredSteps;

    OverlayMutationResult(Status status) {
        this(status, false, false, null, List.of());
    }

    OverlayMutationResult(Status status, boolean renderChanged, boolean interactiveChanged,
                          @Nullable OverlayDrawStep retiredStep,
                          List<OverlayDrawStep> retiredSteps) {
        this.status = status;
        this.renderChanged = renderChanged;
        this.interactiveChanged = interactiveChanged;
        this.retiredStep = retiredStep;
        this.retiredSteps = retiredSteps;
    }

    public static OverlayMutationResult empty() {
        return EMPTY;
    }

    /**
     * No retired step is carried, so one of two shared instances is enough, chosen by the
     * interactive flag.
     */
    static OverlayMutationResult applied(boolean interactiveChanged) {
        return interactiveChanged ? APPLIED_INTERACTIVE : APPLIED_RENDER;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isRenderChanged() {
        return renderChanged;
    }

    public boolean isInteractiveChanged() {
        return interactiveChanged;
    }

    @Nullable
    public Throwable getFailure() {
        return failure;
    }

    void complete(Status status, boolean renderChanged, boolean interactiveChanged,
                  @Nullable OverlayDrawStep retiredStep) {
        this.status = status;
        this.renderChanged = renderChanged;
        this.interactiveChanged = interactiveChanged;
        this.retiredStep = retiredStep;
    }

    /**
     * Status becomes APPLIED only when rendering changed and EMPTY otherwise; retiredStep is left
     * as it was.
     */
    void completeBulk(boolean renderChanged, boolean interactiveChanged, List<OverlayDrawStep> retiredSteps) {
        this.status = renderChanged ? Status.APPLIED : Status.EMPTY;
        this.renderChanged = renderChanged;
        this.interactiveChanged = interactiveChanged;
        this.retiredSteps = retiredSteps;
    }

    void setFailure(Throwable failure) {
        this.failure = failure;
    }

    /**
     * Disposes retired render steps and reports disposal failures.
     *
     * @return the first cleanup failure with later ones suppressed, or null
     */
    @Nullable
    public Throwable cleanup() {
        // Shared constant results hold no retired steps.
        if (this == EMPTY || this == APPLIED_RENDER || this == APPLIED_INTERACTIVE) {
            return null;
        }
        // The fields are cleared before disposal, so a repeated call, or one made while disposing,
        // finds nothing left to dispose.
        var localRetiredStep = retiredStep;
        var localRetiredSteps = retiredSteps;
        retiredStep = null;
        retiredSteps = List.of();

        Throwable cleanupFailure = null;
        if (localRetiredStep != null) {
            cleanupFailure = dispose(localRetiredStep, cleanupFailure);
        }
        for (OverlayDrawStep drawStep : localRetiredSteps) {
            cleanupFailure = dispose(drawStep, cleanupFailure);
        }
        return cleanupFailure;
    }

    @Nullable
    static Throwable addFailure(@Nullable Throwable first, Throwable next) {
        if (first == null) {
            return next;
        }
        if (first != next) {
            first.addSuppressed(next);
        }
        return first;
    }

    @Nullable
    private static Throwable dispose(OverlayDrawStep drawStep, @Nullable Throwable failure) {
        try {
            drawStep.dispose();
        } catch (Throwable cleanupFailure) {
            failure = addFailure(failure, cleanupFailure);
        }
        return failure;
    }
}
