/*
 * Bundles the band frequencies a device reports with its list of preset EQs. getNumber gives the
 * band count, or 0 when freqs is null. The array and the list are kept by reference.
 */
package cn.ralsavo.ampere.bean.bluetooth;

import java.util.ArrayList;
import java.util.List;

/** The device's EQ presets, index = mode (0..6, 6 = custom). */
public class EqPresetInfo {
    private int[] freqs;
    private List<EqInfo> eqInfos = new ArrayList<>();

    public EqPresetInfo(int[] freqs, List<EqInfo> eqInfos) {
        this.freqs = freqs;
        this.eqInfos = eqInfos;
    }

    public int[] getFreqs() {
        return freqs;
    }

    public int getNumber() {
        return freqs == null ? 0 : freqs.length;
    }

    public List<EqInfo> getEqInfos() {
        return eqInfos;
    }
}
