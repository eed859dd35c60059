package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bars of the K-line chart. Changes show once notifyDataSetChanged (or refresh) tells the
 * registered chart to redraw. Used on the UI thread only.
 */
public class KLineChartAdapter {

    private final List<KLineEntity> datas = new ArrayList<>();

    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return datas.size();
    }

    public KLineEntity getItem(int position) {
        return datas.get(position);
    }

    /**
     * Replaces the bars held.
     */
    public void setData(List<KLineEntity> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
    }

    public void clearData() {
        datas.clear();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    /**
     * Same as notifyDataSetChanged; the market dialog calls it by this name.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
