// Stand-in for the network library bundled in the Umeng push SDK (anetwork.channel.statist; the
// served AAR cannot run under Robolectric): the request statistics type that
// NetworkCallbacks.ResponseInfo returns. No caller reads its fields.
package anetwork.channel.statist;

import java.io.Serializable;

public class StatisticData implements Serializable {
}
