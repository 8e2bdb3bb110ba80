/*
 * Shows the processes of the node picked in MainActivity and the latest values of one chosen
 * process. onCreateView reads the node id, observes ProcessModel and starts loading the process
 * list for the sampling of the enclosing node view's range. reload fetches the list again and,
 * when a process is chosen, its series too. ProcessSelector builds its rows from the model's last
 * process list in the chosen order, and keeps its own order and choice while open. NO_PROCESS
 * stands for no choice, and while it is selected the series text stays blank.
 */
package app.process;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsDataPoint;
import org.belbevio.clearview.core.RsDataSeries;
import org.belbevio.clearview.core.RsItemGet;
import org.belbevio.clearview.core.RsProcess;

import app.data.RangePreset;
import app.data.Sampling;
import app.dialog.ActionClickListener;
import app.dialog.NoOpClickListener;
import panel.PanelFragment;

/**
 * The processes of one node: a button opens the process selector, and the chosen process's series
 * are shown below it.
 */
public final class ProcessFragment extends Fragment {
    /**
     * The entry that the selector offers first; choosing it clears the label and loads nothing.
     */
    public static final RsProcess NO_PROCESS = new RsProcess("", "", 0f, 0, 0L, 0L);

    /**
     * Name sorts ascending, while the cpu and memory orders compare b with a so the largest use
     * comes first, e.g. cpu 5.0 before 2.0.
     */
    static final Comparator<RsProcess> BY_NAME = Comparator.comparing(process -> process.name);
    static final Comparator<RsProcess> BY_CPU = (a, b) -> Float.compare(b.cpu, a.cpu);
    static final Comparator<RsProcess> BY_MEMORY = (a, b) -> Long.compare(b.memory, a.memory);

    public String mNodeId;
    public ProcessModel mModel;
    /**
     * ProcessSelector recognizes the order by identity with these three comparators, so mOrder
     * must be one of them.
     */
    public Comparator<RsProcess> mOrder = BY_NAME;
    public RsProcess mSelected = NO_PROCESS;
    public String mProcessText = "";
    public TextView mProcessListButton;
    public TextView mSeries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_process, container, false);
        // The node id is read from the activity at every view creation, so it follows the
        // activity's current nodeId.
        mNodeId = ((MainActivity) requireActivity()).nodeId;
        mProcessListButton = view.findViewById(R.id.process_list_button);
        mProcessListButton.setText(mProcessText);
        mProcessListButton.setOnClickListener(v -> new ProcessSelector(this).show());
        TextView error = view.findViewById(R.id.process_error);
        mSeries = view.findViewById(R.id.process_series);
        mModel = new ViewModelProvider(this).get(ProcessModel.class);
        mModel.errorMessage.observe(getViewLifecycleOwner(), error::setText);
        // An item that arrives while no process is chosen leaves the text blank instead of showing
        // stale series.
        mModel.item.observe(getViewLifecycleOwner(), item -> mSeries.setText(mSelected.equals(NO_PROCESS) ? "" : describe(item)));
        mModel.loadProcesses(currentSampling(), mNodeId);
        return view;
    }

    /**
     * The sampling of the range that the node view shows.
     */
    public Sampling currentSampling() {
        Fragment parent = getParentFragment();
        // Outside a PanelFragment the first preset's 30 minutes is used; a 1440-minute range gives
        // steps of 720 seconds and 1440*60/720 = 120 points.
        int minutes = parent instanceof PanelFragment
            ? ((PanelFragment) parent).mRangeMinutes
            : RangePreset.VALUES[0].minutes;
        return RangePreset.samplingFor(minutes);
    }

    /**
     * Loads the node's processes, and the chosen process's series, over the current range.
     */
    public void reload() {
        mModel.loadProcesses(currentSampling(), mNodeId);
        // The series are requested only when a real process is chosen.
        if (!mSelected.equals(NO_PROCESS)) {
            mModel.loadProcess(currentSampling(), mNodeId, mSelected);
        }
    }

    private String describe(RsItemGet item) {
        StringBuilder text = new StringBuilder();
        for (String sub : item.request.series) {
            RsDataSeries series = item.findSeries(sub);
            // The newest point is the last in the list, and an empty list gives none.
            RsDataPoint latest = series.points.isEmpty() ? null : series.points.get(series.points.size() - 1);
            // A missing or noData point shows the no-data text instead of a number; other points
            // get one decimal in US format.
            String latestText = latest == null || latest.noData
                ? getString(R.string.no_data)
                : String.format(Locale.US, "%.1f", latest.value);
            text.append(getString(R.string.series_value, sub, latestText, series.maxValue(0.0))).append('\n');
        }
        return text.toString().trim();
    }

    /**
     * Lists the node's processes after the "no process" entry, sorted by the chosen order; OK
     * shows the chosen process.
     */
    public static final class ProcessSelector extends AlertDialog {
        public final ProcessFragment fragment;
        public Comparator<RsProcess> mOrder;
        public RsProcess mSelectedProcess;
        private final RadioGroup mItems;

        public ProcessSelector(ProcessFragment fragment) {
            super(fragment.requireContext());
            this.fragment = fragment;
            // The dialog works on copies of the fragment's order and choice, so clicking a row or
            // an order changes only these fields.
            mOrder = fragment.mOrder;
            mSelectedProcess = fragment.mSelected;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_process_selector, null);
            mItems = view.findViewById(R.id.process_items);
            RadioGroup order = view.findViewById(R.id.process_order);
            order.check(mOrder == BY_CPU ? R.id.order_cpu : mOrder == BY_MEMORY ? R.id.order_memory : R.id.order_name);
            order.setOnCheckedChangeListener((group, checkedId) -> {
                // Changing the order rebuilds the rows, and the choice survives because it is kept
                // in mSelectedProcess rather than in the radio buttons.
                mOrder = checkedId == R.id.order_cpu ? BY_CPU : checkedId == R.id.order_memory ? BY_MEMORY : BY_NAME;
                showItems();
            });
            showItems();
            setTitle(R.string.choose_process);
            setView(view);
            setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), new ActionClickListener(this));
            setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), NoOpClickListener.fourth);
            // Runs on every dismissal, OK or cancel alike, and blanks the series when the
            // fragment's own choice is still no process.
            setOnDismissListener(dialog -> {
                if (fragment.mSelected.equals(NO_PROCESS)) {
                    fragment.mSeries.setText("");
                }
            });
        }

        private void showItems() {
            List<RsProcess> items = new ArrayList<>();
            // Before the first list arrives this is null, and the dialog then offers only the
            // no-process entry.
            List<RsProcess> loaded = fragment.mModel.processes.getValue();
            if (loaded != null) {
                items.addAll(loaded);
            }
            // Sorting before inserting NO_PROCESS keeps that entry first in every order.
            items.sort(mOrder);
            items.add(0, NO_PROCESS);
            mItems.removeAllViews();
            for (RsProcess process : items) {
                RadioButton button = new RadioButton(getContext());
                // Each button needs its own id for the RadioGroup to keep just one checked.
                button.setId(View.generateViewId());
                button.setText(process.equals(NO_PROCESS)
                    ? getContext().getString(R.string.no_process)
                    : getContext().getString(R.string.process_item_ui, process.name, process.user));
                button.setChecked(process.equals(mSelectedProcess));
                button.setOnClickListener(v -> mSelectedProcess = process);
                mItems.addView(button);
            }
        }
    }
}
