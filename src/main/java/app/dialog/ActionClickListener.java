/*
 * Handles a dialog button click in one of three ways, chosen by the kind each constructor fixes
 * together with its target object. Kind 0 marks the main activity with connect state 1, refreshes
 * its UI, clears the shared connection and starts an ApplicationTask. Kind 1 trims a node title
 * typed by the user and, when it is not empty, sends a "setnodetitle" command with a sampling that
 * fits the selector's current range. Other kinds copy the chosen sort order and process into the
 * process fragment, refresh its label and, for a real process, ask its model to load that process.
 */
package app.dialog;

import android.app.Application;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Comparator;
import java.util.Objects;

import org.json.JSONObject;
import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsNodeListNode;
import org.belbevio.clearview.core.RsProcess;

import app.data.RangePreset;
import app.data.Sampling;
import app.mode.ModeSelector;
import app.mode.NodeListModel;
import app.process.ProcessFragment;
import app.process.ProcessModel;
import app.work.TaskRunner;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The target's runtime type must match kind; a mismatch fails with ClassCastException on the first
 * click.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    public ActionClickListener(final MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActionClickListener(final ModeSelector.TitleEditor editor) {
        this.kind = 1;
        this.target = editor;
    }

    public ActionClickListener(final ProcessFragment.ProcessSelector holder) {
        this.kind = 2;
        this.target = holder;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        try {
            switch (kind) {
                case 0: {
                    final MainActivity mainActivity = (MainActivity) this.target;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    // The state is set before updateUi so the refresh already sees connect state
                    // 1.
                    mainActivity.mConnectState = 1;
                    mainActivity.updateUi();
                    MainActivity.sConnection = null;
                    final Application application = mainActivity.getApplication();
                    final TaskRunner runner = TaskRunner.INSTANCE;
                    // Each click pairs a new job that has no parent with the main dispatcher, and
                    // that context is handed to the runner.
                    final CompletableJob job = JobKt.Job(null);
                    final MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    runner.run(job.plus(mainDispatcher), new ApplicationTask(application, null));
                    return;
                }
                case 1: {
                    final ModeSelector.TitleEditor editor = (ModeSelector.TitleEditor) this.target;
                    Intrinsics.checkNotNullParameter(editor, "this$0");
                    final EditText edit = editor.mEdit;
                    if (edit == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mEdit");
                        throw null;
                    }
                    // Whitespace-only input trims to an empty string, so nothing is sent.
                    final String title = kotlin.text.StringsKt.trim(edit.getText().toString()).toString();
                    if (title.length() > 0) {
                        final ModeSelector fragment = editor.fragment;
                        final RsNodeListNode node = editor.node;
                        final int rangeMinutes = fragment.mPeriodMinutes;
                        Sampling sampling = null;
                        // The first preset whose minutes equal the range wins, because of the
                        // break.
                        for (final RangePreset preset : RangePreset.VALUES) {
                            if (preset.minutes == rangeMinutes) {
                                final int step = preset.step;
                                // The sample count is the range in seconds divided by the step;
                                // for example, 60 minutes with step 30 gives 3600 / 30 = 120.
                                sampling = new Sampling(step, preset.minutes * 60 / step);
                                break;
                            }
                        }
                        // No preset matches the current range: use the default sampling
                        if (sampling == null) {
                            sampling = new Sampling(30, 60);
                        }
                        final JSONObject jsonObject = new JSONObject();
                        // The payload pairs the node's id with the trimmed title.
                        jsonObject.put("node_id", node.nodeId);
                        jsonObject.put("node_title", title);
                        final NodeListModel model = fragment.mModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mModel");
                            throw null;
                        }
                        model.sendCommand(sampling, "setnodetitle", jsonObject);
                        return;
                    }
                    return;
                }
                default: {
                    final ProcessFragment.ProcessSelector selector = (ProcessFragment.ProcessSelector) this.target;
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    final ProcessFragment fragment = selector.fragment;
                    final Comparator<RsProcess> order = selector.mOrder;
                    final RsProcess selected = selector.mSelectedProcess;
                    if (selected == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectedProcess");
                        throw null;
                    }
                    Objects.requireNonNull(fragment);
                    Intrinsics.checkNotNullParameter(order, "order");
                    // The order and the selection are stored even when NO_PROCESS is chosen, so
                    // the fragment always keeps the last pick.
                    fragment.mOrder = order;
                    fragment.mSelected = selected;
                    // Only a real process gets a label and a load request; ProcessFragment.NO_PROCESS
                    // clears the label to an empty string instead.
                    if (!Intrinsics.areEqual(selected, ProcessFragment.NO_PROCESS)) {
                        final RsProcess process = fragment.mSelected;
                        // The label is formatted from the process name and user through a string
                        // resource.
                        final String string = fragment.requireContext().getString(R.string.process_item_ui, process.name, process.user);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.proce\u2026e, mItemSelectorApi.user)");
                        fragment.mProcessText = string;
                        // The sampling is read at the moment of selection, so the load uses the
                        // fragment's current range.
                        final Sampling sampling = fragment.currentSampling();
                        final String nodeId = fragment.mNodeId;
                        final ProcessModel model = fragment.mModel;
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mModel");
                            throw null;
                        }
                        model.loadProcess(sampling, nodeId, fragment.mSelected);
                    } else {
                        fragment.mProcessText = "";
                    }
                    final TextView button = fragment.mProcessListButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProcessListButton");
                        throw null;
                    }
                    // The button is updated in both branches, so choosing NO_PROCESS blanks it.
                    button.setText(fragment.mProcessText);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; its RuntimeException return type only lets the throw
            // statement compile, and the caught throwable propagates unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable,
        // checked or not, is thrown as is.
        throw (T) thrown;
    }

    /**
     * 0 selects the activity branch, 1 the title branch, and any other value the process branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in onClick according to kind.
     */
    public final Object target;
}
