/*
 * Empty response type whose only behavior comes from extending APIEncryptor typed with itself.
 */
package com.elrotra.model.entities;

public class CancelPromocodeResponse extends APIEncryptor<CancelPromocodeResponse>{
}
