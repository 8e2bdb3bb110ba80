/*
 * Clears a dialog reference held by its owner fragment when that dialog is dismissed. The kind
 * picks the field: 0 is mNodeDialog and 1 is mRemoveDialog on a ModeSelector, while 2 is mDialog
 * on a PanelFragment. Each branch clears the field only if it still points at the dismissed
 * dialog, so a newer dialog stored since then is kept.
 */
package app.mode;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import panel.PanelFragment;

public final class DismissListener
	implements DialogInterface.OnDismissListener
{
	public final int kind;
	/**
	 * Typed as Object because it holds either kind of owner; kind decides the cast in onDismiss.
	 */
	public final Object target;


	// ###----------------------------------------------------------------
	// ###
	// ###    OVERRIDES
	// ###
	// ###----------------------------------------------------------------


	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		switch (kind)
		{
		case 0:
			{
				ModeSelector owner = (ModeSelector)target;

				Intrinsics.checkNotNullParameter(owner, "this$0");

				if (Intrinsics.areEqual(owner.mNodeDialog, dialog))
				{
					owner.mNodeDialog = null;
				}
			}
			return;

		case 1:
			{
				ModeSelector owner = (ModeSelector)target;

				Intrinsics.checkNotNullParameter(owner, "this$0");

				if (Intrinsics.areEqual(owner.mRemoveDialog, dialog))
				{
					owner.mRemoveDialog = null;
				}
			}
			return;

		default:
			{
				PanelFragment owner = (PanelFragment)target;

				Intrinsics.checkNotNullParameter(owner, "this$0");

				if (Intrinsics.areEqual(owner.mDialog, dialog))
				{
					owner.mDialog = null;
				}
			}
			return;
		}
	}


	/**
	 * Fixes kind 2, which reaches the default branch.
	 */
	public DismissListener(PanelFragment target)
	{
		this.kind = 2;
		this.target = target;
	}


	/**
	 * Callers pass 0 or 1; any other value reaches the default branch, whose cast to PanelFragment
	 * fails for a ModeSelector.
	 */
	public DismissListener(ModeSelector target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}
}
