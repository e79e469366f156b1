package com.drasavo.crm.shared.core.common.option;

public interface IOptionProcessService {
}
