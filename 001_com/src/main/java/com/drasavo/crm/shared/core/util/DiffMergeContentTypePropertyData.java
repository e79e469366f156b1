package com.drasavo.crm.shared.core.util;

public class DiffMergeContentTypePropertyData {
}
