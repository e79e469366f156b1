package com.drasavo.crm.shared.core.configuration.text;

public interface IGlobalTextCodeProcessService {
}
