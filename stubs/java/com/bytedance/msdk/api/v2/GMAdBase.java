/* Stand-in for the GroMore mediation SDK (not served by any registry): a plain ad that loads at once. */
package com.bytedance.msdk.api.v2;

import java.util.Collections;
import java.util.List;

/** What every loaded ad tells about the network that served it. */
public class GMAdBase {
    protected final String codeId;

    protected GMAdBase(String codeId) {
        this.codeId = codeId;
    }

    public int getAdNetworkPlatformId() {
        return 1;
    }

    public String getAdNetworkRitId() {
        return codeId;
    }

    public String getPreEcpm() {
        return "0";
    }

    public List<String> getAdLoadInfoList() {
        return Collections.singletonList(codeId + ": loaded");
    }

    public void destroy() {
    }
}
