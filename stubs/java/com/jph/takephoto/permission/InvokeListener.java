/* Stand-in for TakePhoto 4.x, which no registry serves: asked before each TakePhoto call whether
 * it may go ahead. */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
