package com.drasavo.crm.shared.core.timemachine;

public class TimemachineUtility {
}
