package unnamed;

import com.evsaro.baseapp.ui.common.ticket.nfc.NfcTariffSelectActivity;

import java.util.ArrayList;

/**
 * The tariff list's listener: a row click picks the tariff through the activity's view model (see
 * the tariff row click), and the valid-lines button lists the lines the tariff is valid on.
 */
public final class TariffSelectionListener {
    public final NfcTariffSelectActivity activity;

    public TariffSelectionListener(NfcTariffSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * The tariff's line list is a bracketed, comma separated list ("[10,22]"), read as
     * NfcTariffResult.getTariffCodes reads it; each line is one row of the dialog.
     */
    public final void onLinesClick(Object item) {
        String lineList = ((NfcTariffModel) item).getLineList();
        ArrayList<String> lines = new ArrayList<>();
        if (lineList != null && lineList.length() > 1) {
            for (String line : lineList.substring(1, lineList.length() - 1).split(",")) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        new NfcValidLinesDialog().showLines(this.activity.getSupportFragmentManager(), lines);
    }
}
