/*
 * Routes clicks from the node list adapter to one of four actions, picked by the kind fixed at
 * construction: open the clicked node, confirm its removal, show its node dialog, or add a server.
 * The first three branches resolve the clicked node through the adapter's getNode, and the add
 * branch does not. The two dialog branches store the shown dialog on ModeSelector's mRemoveDialog
 * or mNodeDialog and attach a DismissListener that clears that field again when that same dialog
 * closes.
 */
package app.mode;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.dialog.NoOpClickListener;
import kotlin.jvm.internal.Intrinsics;
import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsNodeListNode;

public final class ClickListener
	implements View.OnClickListener
{
	/**
	 * Chooses the branch in onClick: 0 opens the node, 1 asks to remove it, 2 shows the node
	 * dialog, and any other value adds a server.
	 */
	public final int kind;
	public final ModeSelector.NodeListAdapter holder;


	// ###----------------------------------------------------------------
	// ###
	// ###    OVERRIDES
	// ###
	// ###----------------------------------------------------------------


	@Override
	public final void onClick(View view)
	{
		switch (kind)
		{
		case 0:
			{
				ModeSelector.NodeListAdapter holder = this.holder;
				Intrinsics.checkNotNullParameter(holder, "this$0");

				Fragment fragment = holder.fragment;

				Intrinsics.checkNotNullExpressionValue(view, "v");
				RsNodeListNode node = holder.getNode(view);

				// getActivity returns null when the fragment is not attached, and then the click
				// does nothing; a non-null activity must be a MainActivity or the cast throws.
				MainActivity activity = (MainActivity) fragment.getActivity();
				if (activity != null)
				{
					activity.nodeId = node.nodeId;
					activity.nodeName = node.nodeTitle;
					activity.viewMode = 3;
					// updateView runs last, so it reads the node id, name and mode set just above.
					activity.updateView();
				}
			}
			return;

		case 1:
			{
				ModeSelector.NodeListAdapter holder = this.holder;
				Intrinsics.checkNotNullParameter(holder, "this$0");

				ModeSelector fragment = holder.fragment;

				Intrinsics.checkNotNullExpressionValue(view, "v");
				RsNodeListNode node = holder.getNode(view);
				Context context = fragment.getContext();
				// Throws before any dialog is built if the fragment has no context.
				Intrinsics.checkNotNull(context);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle(R.string.please_confirm);
				builder.setMessage(context.getString(R.string.remove_server_confirm_message, node.nodeTitle));
				// Only OK sends the delete, through DeleteNodeListener; cancel uses a listener
				// that does nothing.
				builder.setPositiveButton(android.R.string.ok, new DeleteNodeListener(fragment, node));
				builder.setNegativeButton(android.R.string.cancel, NoOpClickListener.second);
				// Kind 1 makes the dismiss listener clear mRemoveDialog.
				builder.setOnDismissListener(new DismissListener(fragment, 1));
				AlertDialog dialog = builder.create();
				dialog.show();
				fragment.mRemoveDialog = dialog;
			}
			return;

		case 2:
			{
				ModeSelector.NodeListAdapter holder = this.holder;
				Intrinsics.checkNotNullParameter(holder, "this$0");

				ModeSelector fragment = holder.fragment;
				Intrinsics.checkNotNullExpressionValue(view, "v");
				RsNodeListNode node = holder.getNode(view);
				Objects.requireNonNull(fragment);
				AlertDialog dialog = new ModeSelector.NodeDialog(fragment, node);
				dialog.show();
				// Kind 0 makes the dismiss listener clear mNodeDialog.
				dialog.setOnDismissListener(new DismissListener(fragment, 0));
				fragment.mNodeDialog = dialog;
			}
			return;

		default:
			{
				ModeSelector.NodeListAdapter holder = this.holder;
				Intrinsics.checkNotNullParameter(holder, "this$0");

				ModeSelector fragment = holder.fragment;
				// This branch needs no node, so the clicked view is not resolved.
				fragment.onAddServerClick();
			}
			return;
		}
	}


	/**
	 * kind is not checked, so any value other than 0, 1 or 2 falls into the add-server branch.
	 */
	public ClickListener(ModeSelector.NodeListAdapter holder, int kind)
	{
		this.kind = kind;
		this.holder = holder;
	}
}
