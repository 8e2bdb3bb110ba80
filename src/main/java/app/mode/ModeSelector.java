/*
 * Shows the signed-in server's nodes as a list whose values follow the chosen mode. onCreateView
 * builds one checkable item per entry of modeItems, creates the NodeListAdapter over the list view
 * and observes NodeListModel. The model's node list feeds setNodes, and its error text fills the
 * error view. reload asks the model again for the sampling of mPeriodMinutes. Each row carries its
 * node as a view tag, so handlers reach the node through getNode, and NodeDialog shows a node's
 * values and opens TitleEditor to rename it.
 */
package app.mode;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.belbevio.clearview.AddServerActivity;
import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsNodeListNode;
import org.belbevio.clearview.view.CheckableTextView;

import app.data.RangePreset;
import app.dialog.ActionClickListener;
import app.dialog.NoOpClickListener;

/**
 * The node list: each node's title and the value of the chosen mode, with its node dialog and
 * remove buttons, and a button that adds a server.
 */
public final class ModeSelector extends Fragment {
    /**
     * The modes, in the order of the wrapper's children: cpu, memory, swap, load, network.
     */
    public static final int[] modeItems = new int[]{
        R.string.mode_cpu, R.string.mode_memory, R.string.mode_swap, R.string.mode_load, R.string.mode_network,
    };

    public NodeListAdapter mNodeListAdapter;
    public ViewGroup mModeWrapperView;
    /**
     * Starts at the first preset, 30 minutes, which samplingFor turns into 60 points of 30
     * seconds.
     */
    public int mPeriodMinutes = RangePreset.VALUES[0].minutes;
    public NodeListModel mModel;
    public AlertDialog mRemoveDialog;
    public AlertDialog mNodeDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_node_list, container, false);
        mModeWrapperView = view.findViewById(R.id.mode_wrapper);
        for (int i = 0; i < modeItems.length; i++) {
            CheckableTextView item = new CheckableTextView(requireContext());
            item.setText(modeItems[i]);
            // Only the first item, cpu, starts checked, which matches the adapter's default mode
            // of 0.
            item.setChecked(i == 0);
            item.setOnClickListener(new ModeItemClickListener(this, item));
            mModeWrapperView.addView(item);
        }
        mNodeListAdapter = new NodeListAdapter(this, view.findViewById(R.id.node_list));
        view.findViewById(R.id.add_server).setOnClickListener(new ClickListener(mNodeListAdapter, 3));
        TextView error = view.findViewById(R.id.node_list_error);
        // The model is scoped to this fragment, so it and its last node list outlive a recreated
        // view; the observers below are bound to the view lifecycle and are dropped with each
        // view.
        mModel = new ViewModelProvider(this).get(NodeListModel.class);
        mModel.nodeList.observe(getViewLifecycleOwner(), list -> mNodeListAdapter.setNodes(list.nodeList));
        mModel.errorMessage.observe(getViewLifecycleOwner(), error::setText);
        // Each new view asks the server again, so the list is refreshed whenever the view is
        // recreated.
        reload();
        return view;
    }

    /**
     * Loads the node list again for the current period.
     */
    public void reload() {
        // For example, 60 minutes gives Sampling(30, 120), and a period with no preset gets 60
        // points of 30 seconds.
        mModel.load(RangePreset.samplingFor(mPeriodMinutes));
    }

    public void onAddServerClick() {
        MainActivity activity = (MainActivity) requireActivity();
        // The launch goes through the activity's launcher, so the result reaches the callback
        // registered in MainActivity rather than this fragment.
        activity.addServerLauncher.launch(new Intent(activity, AddServerActivity.class));
    }

    /**
     * Puts one row for each node into the list view, showing the value of the current mode.
     */
    public static final class NodeListAdapter {
        public final ModeSelector fragment;
        private final ViewGroup mListView;
        /**
         * Empty until the first list arrives, so a mode change before then draws no rows.
         */
        private List<RsNodeListNode> mNodes = Collections.emptyList();
        /**
         * Index into modeItems; value() maps it to one of the node's fields.
         */
        private int mMode;

        public NodeListAdapter(ModeSelector fragment, ViewGroup listView) {
            this.fragment = fragment;
            this.mListView = listView;
        }

        public RsNodeListNode getNode(View view) {
            // Works for the row and for its remove and info buttons, since showNodes tags all
            // three with the same node.
            return (RsNodeListNode) view.getTag();
        }

        public void setMode(int mode) {
            mMode = mode;
            showNodes();
        }

        public void setNodes(List<RsNodeListNode> nodes) {
            mNodes = nodes;
            showNodes();
        }

        private void showNodes() {
            // Rows are rebuilt from scratch on every mode or list change rather than updated in
            // place, so no stale rows remain.
            mListView.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(mListView.getContext());
            for (RsNodeListNode node : mNodes) {
                // Each value is shown with one decimal in US format, e.g. 12.34 becomes 12.3 with
                // a dot whatever the device locale.
                View row = inflater.inflate(R.layout.node_row, mListView, false);
                ((TextView) row.findViewById(R.id.node_title)).setText(node.nodeTitle);
                ((TextView) row.findViewById(R.id.node_value)).setText(String.format(Locale.US, "%.1f", value(node)));
                row.setTag(node);
                row.setOnClickListener(new ClickListener(this, 0));
                View remove = row.findViewById(R.id.node_remove);
                remove.setTag(node);
                remove.setOnClickListener(new ClickListener(this, 1));
                View info = row.findViewById(R.id.node_info);
                info.setTag(node);
                info.setOnClickListener(new ClickListener(this, 2));
                mListView.addView(row);
            }
        }

        private double value(RsNodeListNode node) {
            // Follows the order of modeItems: 1 memory, 2 swap, 3 load, 4 network; 0 and any
            // unknown index fall back to cpu.
            switch (mMode) {
                case 1:
                    return node.valueMemory;
                case 2:
                    return node.valueSwap;
                case 3:
                    return node.valueLoad;
                case 4:
                    return node.valueNetwork;
                default:
                    return node.valueCpu;
            }
        }
    }

    /**
     * A node's values, with a button that renames it.
     */
    public static final class NodeDialog extends AlertDialog {
        public NodeDialog(ModeSelector fragment, RsNodeListNode node) {
            super(fragment.requireContext());
            setTitle(node.nodeTitle);
            // The format's arguments are, in order, the id and the cpu, memory, swap, load and
            // network values.
            setMessage(getContext().getString(R.string.node_details, node.nodeId, node.valueCpu, node.valueMemory,
                node.valueSwap, node.valueLoad, node.valueNetwork));
            // Rename closes this dialog and opens a fresh TitleEditor for the same node.
            setButton(BUTTON_POSITIVE, getContext().getString(R.string.rename),
                (dialog, which) -> new TitleEditor(fragment, node).show());
            // A null listener still closes the dialog, as AlertDialog buttons dismiss on click.
            setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (OnClickListener) null);
        }
    }

    /**
     * Edits a node's title; OK sends it to the server.
     */
    public static final class TitleEditor extends AlertDialog {
        public final ModeSelector fragment;
        public final RsNodeListNode node;
        public EditText mEdit;

        public TitleEditor(ModeSelector fragment, RsNodeListNode node) {
            super(fragment.requireContext());
            this.fragment = fragment;
            this.node = node;
            mEdit = new EditText(getContext());
            mEdit.setText(node.nodeTitle);
            setTitle(R.string.rename);
            setView(mEdit);
            setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), new ActionClickListener(this));
            setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), NoOpClickListener.third);
        }
    }
}
