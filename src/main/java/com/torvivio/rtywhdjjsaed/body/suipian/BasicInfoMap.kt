/*
 * Names a HashKong subtype that the loan step-two submit fills field by field.
 */
package com.torvivio.rtywhdjjsaed.body.suipian

import com.torvivio.rtywhdjjsaed.utils.net.HashKong

internal class BasicInfoMap : HashKong()
