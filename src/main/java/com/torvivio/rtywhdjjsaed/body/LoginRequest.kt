/*
 * An empty HashKong subclass that the login step fills through put calls.
 */
package com.torvivio.rtywhdjjsaed.body

import com.torvivio.rtywhdjjsaed.utils.net.HashKong

class LoginRequest : HashKong()
