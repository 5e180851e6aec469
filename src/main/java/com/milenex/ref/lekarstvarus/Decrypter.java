/*
 * Decodes a byte array in place by XOR with preMask, undoing a per-chunk swap permutation, then
 * XOR with postMask. It then drops the last 24 bytes of each 1024-byte chunk and returns the rest
 * as UTF-8 text.
 */
package com.milenex.ref.lekarstvarus;

import java.io.UnsupportedEncodingException;

public class Decrypter {
	
	byte[] preMask = new byte[1024]; // KEY_PLACEHOLDER
	int[] permutation = new int[1024]; // KEY_PLACEHOLDER
	byte[] postMask = new byte[1024]; // KEY_PLACEHOLDER
	byte[] trailerKey = new byte[24]; // KEY_PLACEHOLDER
	
	public Decrypter() {
	}


	public String decrypt(byte[] data) {
		int idxR = 0; int idxL = 0; int count = 0; int tmpinc=0;
		byte tmp;
		int fileLen = data.length;
		int[] tmparr = new int[1024];
		//preMask decoding
		for (int i=1;i<=fileLen;i++) {
			tmpinc=i;
			while (tmpinc>=1024) {tmpinc=tmpinc-1024;}
			// Byte i-1 uses mask index i mod 1024, so byte 0 takes preMask[1] and byte 1023 takes
			// preMask[0].
			data[i-1] =(byte) (data[i-1] ^ preMask[tmpinc]);
		}
		//permutation decoding
		for (int i=0;i<fileLen;i=i+1024) {
			idxR=fileLen-i;
			if (idxR>1024) {idxR=1024;}
			count = 0;
			// A short final chunk keeps only permutation entries below its length, in table order.
			for (int j=0;j<=1023;j++) {
				if (permutation[j]<idxR) {
					tmparr[count]=permutation[j];count++;
				}
			}
			// Running the swaps from last to first reverses them.
			for (int j=idxR-1;j>=0;j--) {
				tmp = data[j+i]; 
				data[j+i]=data[tmparr[j]+i];
				data[tmparr[j]+i]=tmp;
			}
		}
		//postMask decoding
		for (int i=1;i<=fileLen;i++) {
			tmpinc=i;
			while (tmpinc>=1024) {tmpinc=tmpinc-1024;}
			data[i-1] =(byte) (data[i-1] ^ postMask[tmpinc]);
		}
		// Example: 2048 bytes give 2 chunks, 48 trailer bytes and a 2000-byte result.
		idxL=(fileLen-1)/1024*24 + 24; //24 trailing bytes per 1024-byte chunk
		byte result[] = new byte[fileLen-idxL];
		count = 0;
		// copy each chunk without its last 24 bytes
		for (int i=0;i<fileLen;i++) {
			idxL= (i / 1024) * 1024;
			idxR = fileLen - idxL;
			if (idxR > 1024){idxR = 1024;}
			if (i<(idxL+idxR-24)) {
				result[count]=data[i];count++;
			}
		}
		
		String str = "error while decoding";
		try { str = new String(result, "UTF-8"); } 
		catch (UnsupportedEncodingException e) {}
		return str;
	}
	
	

}
