package com.drasavo.crm.shared.core.common.option;

public class OptionFormParam {
}
