/*
 * Slides a fragment dialog's content up from below once it is first laid out, and slides it back
 * down before removing it. setupView records the root view and an optional child container, which
 * the later animations use. dismiss, dismissAllowingStateLoss and consumeBackPressed all start the
 * out-animation, whose shared end listener runs the hooks and then removes the fragment.
 * Subclasses steer this through getPopupContainer, the two animate methods and the finish hooks.
 */
package com.app.myjuno.controller.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public abstract class ADialog extends StandardDialogNonSupport {

    private View mainView;
    private View popupContainer;

    /**
     * Shared end listener for every out-animation. It calls the superclass dismissal rather than
     * the overridden one, so ending the animation does not start another out-animation.
     */
    private AnimatorListenerAdapter animateOutListener;

    public ADialog() {
        // Keeps this fragment instance across activity recreation.
        setRetainInstance(true);
        animateOutListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Subclasses can return false to leave the root view visible after it has slid
                // out.
                if (hideMainViewAfterAnimationFinished()) {
                    mainView.setVisibility(View.INVISIBLE);
                }
                onAnimateOutFinished();
                // useAsStandardFragment picks between a plain fragment-manager removal and the
                // superclass dialog dismissal.
                if(useAsStandardFragment()) {
                    getFragmentManager().beginTransaction().remove(ADialog.this).commit();
                } else {
                    ADialog.super.dismissAllowingStateLoss();
                }
            }
        };
    }

    @Override
    public boolean setupView(View v) {
        mainView = v;
        // getPopupContainer gives the id of a child to animate; when no such view is found, the
        // else branch animates the whole root view instead.
        popupContainer = v.findViewById(getPopupContainer());
        if (popupContainer != null)
            popupContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing the listener first means the in-animation runs only after the first
                    // layout, when getHeight is known, so animateIn can offset by the real height.
                    popupContainer.removeOnLayoutChangeListener(this);
                    ViewPropertyAnimator anim = animateIn(popupContainer);
                    if (anim != null) {
                        anim.setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                onAnimateInFinished();
                            }
                        });
                    } else {
                        // A subclass that returns null from animateIn still gets
                        // onAnimateInFinished, called right away.
                        onAnimateInFinished();
                    }
                }
            });
        else {
            mainView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    mainView.removeOnLayoutChangeListener(this);
                    ViewPropertyAnimator anim = animateIn(mainView);
                    if (anim != null) {
                        anim.setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                onAnimateInFinished();
                            }
                        });
                    } else {
                        onAnimateInFinished();
                    }
                }
            });
        }

        return true;
    }

    @Override
    public void dismiss() {
        // Animates the same view that animateIn used; with no animation, the hook runs and the
        // fragment is removed at once, without hiding mainView.
        if (popupContainer != null) {
            if (animateOut(popupContainer) != null) {
                animateOut(popupContainer).setListener(animateOutListener);
            } else {
                onAnimateOutFinished();
                if(useAsStandardFragment())
                    getFragmentManager().beginTransaction().remove(ADialog.this).commit();
                else
                    super.dismissAllowingStateLoss();
            }

        } else {
            if (animateOut(mainView) != null) {
                animateOut(mainView).setListener(animateOutListener);
            } else {
                onAnimateOutFinished();
                if(useAsStandardFragment())
                    getFragmentManager().beginTransaction().remove(ADialog.this).commit();
                else
                    super.dismissAllowingStateLoss();
            }

        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same steps as dismiss, so both entry points animate out before removal.
        if (popupContainer != null) {
            if (animateOut(popupContainer) != null) {
                animateOut(popupContainer).setListener(animateOutListener);
            } else {
                onAnimateOutFinished();
                if(useAsStandardFragment())
                    getFragmentManager().beginTransaction().remove(ADialog.this).commit();
                else
                    super.dismissAllowingStateLoss();
            }
        } else {
            if (animateOut(mainView) != null) {
                animateOut(mainView).setListener(animateOutListener);
            } else {
                onAnimateOutFinished();
                if(useAsStandardFragment())
                    getFragmentManager().beginTransaction().remove(ADialog.this).commit();
                else
                    super.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public boolean consumeBackPressed() {
        // Back presses always animate out rather than close at once, and true reports the press as
        // consumed.
        dismissAllowingStateLoss();
        return true;
    }

    // In-animation (called after the first layout)
    public ViewPropertyAnimator animateIn(View v) {
        // Starts the view one height below its laid-out spot and moves it up by the same amount;
        // for example, height 600 goes from translationY 600 to 0 over 700 ms.
        v.setTranslationY(v.getHeight());
        return v.animate()
                .translationYBy(-v.getHeight())
                .setDuration(700L);
    }

    //Out-animation (called in dismiss)
    public ViewPropertyAnimator animateOut(View v) {
        // Uses an absolute target, so a view part-way through animateIn still ends exactly one
        // height down.
        return v.animate()
                .translationY(v.getHeight())
                .setDuration(700L);
    }

    /**
     * Closes at once, skipping the out-animation, the hiding of mainView and onAnimateOutFinished.
     */
    public void noAnimationDismissAllowStateLoss(){
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public int getPopupContainer() {
        // Zero is the default for subclasses that have no separate container.
        return 0;
    }

    public boolean hideMainViewAfterAnimationFinished() {
        return true;
    }
    /**
     * Hooks called when the out- and in-animations end, or at once when the matching animate
     * method returns null.
     */
    public void onAnimateOutFinished() {}
    public void onAnimateInFinished() {}
}
