package com.drasavo.crm.shared.core.common.text;

public interface ITranslatableText {
}
