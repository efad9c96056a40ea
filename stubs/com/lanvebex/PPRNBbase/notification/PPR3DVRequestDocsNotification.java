/* Stand-in for the host portal's request for the 3D viewer's documents. */
package com.lanvebex.PPRNBbase.notification;

import com.lanvebex.catjdialog.CATNotification;

public class PPR3DVRequestDocsNotification extends CATNotification {
}
