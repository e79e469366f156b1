package com.drasavo.crm.shared.core.common.text;

public class TranslatableText {
}
