/*
 * Carries the status from a UCPID response and, when the request succeeded, the decoded
 * PersonInfo. Each person getter forwards to PersonInfo. When no PersonInfo is present, the object
 * getters return null and the int getters return -1.
 */
package com.seltavel.javarose.service.isp;

import com.seltavel.javarose.standard.asn1.kisa.ucpid.PersonInfo;
import com.seltavel.javarose.standard.asn1.kisa.ucpid.UCPIDStatus;

import java.math.BigInteger;
import java.util.Date;

public class ISPResult {
	public UCPIDStatus status;
	/**
	 * Stays null when the one-argument constructor is used, which is how UCPIDClient builds
	 * results for statuses other than 128.
	 */
	public PersonInfo personInfo = null;

	public ISPResult( UCPIDStatus status ) {
		this.status = status;
	}

	public ISPResult( UCPIDStatus status, PersonInfo personInfo ) {
		this.status = status;
		this.personInfo = personInfo;
	}

	public Date getBirthDate() {
		if(this.personInfo == null)
			return null;
			
		return this.personInfo.getBirthDate();
	}

	public String getCertDn() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getCertDn();
	}
	
	public String getCi() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getCi();
	}
	
	public String getCpCode() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getCpCode();
	}

	public String getCpRequestNumber() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getCpRequestNumber();
	}

	public String getDi() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getDi();
	}

	/**
	 * Returns -1 both when there is no PersonInfo and when it has no gender, so callers cannot
	 * tell those two cases apart.
	 */
	public int getGender() {
		if(this.personInfo == null)
			return -1;

		if(this.personInfo.getGender() == null)
			return -1;

		return this.personInfo.getGender().intValue();
	}
	
	public int getNationalInfo() {
		if(this.personInfo == null)
			return -1;

		if(this.personInfo.getNationalInfo() == null)
			return -1;

		return this.personInfo.getNationalInfo().intValue();
	}
	
	public String getRealName() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getRealName();
	}

	/**
	 * Unlike the person getters, this reads status without a null check, so the object must have
	 * been built with a non-null status.
	 */
	public int getResultCode() {
		return status.getStatusCode().intValue();
	}

	public String[] getResultMessage() {
		return status.getStatusString();
	}

	public byte[] getUcpidNonce() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getUcpidNonce();
	}
	
	public BigInteger getVersion() {
		if(this.personInfo == null)
			return null;

		return this.personInfo.getVersion();
	}

	/**
	 * 128 is the same status code on which UCPIDClient deenvelops the response and attaches
	 * PersonInfo.
	 */
	public boolean hasResult() {
		return (status.getStatusCode().intValue() == 128);
	}
}
