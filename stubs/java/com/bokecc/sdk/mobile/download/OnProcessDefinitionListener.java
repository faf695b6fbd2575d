/* Stand-in for the CC (bokecc) video SDK, which no registry serves: receives the definitions
 * (definition -> name) a video can be downloaded in. */
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

import java.util.HashMap;

public interface OnProcessDefinitionListener {
    void onProcessDefinition(HashMap<Integer, String> definitionMap);

    void onProcessException(DreamwinException exception);
}
