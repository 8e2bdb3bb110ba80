/*
 * Handles the OK button of the remove-server confirmation by sending a deletenode command for one
 * node through the fragment's NodeListModel. Before sending, it builds a Sampling from the
 * RangePreset whose minutes equal the fragment's mPeriodMinutes, or uses Sampling(30, 60) when
 * none match. A JSONException is rethrown unchecked through sneakyThrow.
 */
package app.mode;

import android.content.DialogInterface;

import org.json.JSONException;
import org.json.JSONObject;
import org.belbevio.clearview.core.RsNodeListNode;

import app.data.RangePreset;
import app.data.Sampling;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteNodeListener implements DialogInterface.OnClickListener
{
	public final ModeSelector owner;
	public final RsNodeListNode node;


	@Override
	public final void onClick(DialogInterface dlg, int id)
	{
		try
		{
			ModeSelector owner = this.owner;
			RsNodeListNode node = this.node;

			Intrinsics.checkNotNullParameter(owner, "this$0");
			Intrinsics.checkNotNullParameter(node, "$node");

			int currentMinutes = owner.mPeriodMinutes;
			RangePreset[] all = RangePreset.VALUES;
			int size = all.length;

			// Linear search over RangePreset.VALUES, where the first preset with equal minutes
			// wins.
			int i = 0;
			Sampling interval;
			while (true)
			{
				if (i >= size)
				{
					// No option matches the current period: use the default interval
					interval = new Sampling(30, 60);
					break;
				}
				RangePreset option = all[i];
				i++;
				int minutes = option.minutes;
				if (minutes == currentMinutes)
				{
					int step = option.step;
					// Integer division: for example 60 minutes with step 30 gives 60 * 60 / 30 =
					// 120.
					int count = minutes * 60 / step;
					interval = new Sampling(step, count);
					break;
				}
			}

			JSONObject json = new JSONObject();
			json.put("node_id", node.nodeId);

			NodeListModel model = owner.mModel;
			// mModel must be set before the dialog's OK is pressed; otherwise this throws
			// UninitializedPropertyAccessException and no command is sent.
			if (model == null)
			{
				Intrinsics.throwUninitializedPropertyAccessException("mModel");
				throw null;
			}
			model.sendCommand(interval, "deletenode", json);
		}
		catch (JSONException e)
		{
			// sneakyThrow throws the exception itself, so this outer throw is never reached.
			throw sneakyThrow(e);
		}
	}


	public DeleteNodeListener(ModeSelector owner, RsNodeListNode node)
	{
		this.owner = owner;
		this.node = node;
	}


	// Rethrows the checked exception unchanged, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased at run time, so no check happens and the checked exception
		// escapes a method that does not declare it.
		throw (T) thrown;
	}
}
