package com.drasavo.crm.shared.core.dwh;

public class DwhIndexDataModelInjector {
}
