/*
 * Request holding authentication details (method, credential, conflation, excessive-connection
 * policy and webmaster id) plus the request id from BaseRequest. Apart from plain accessors, only
 * setConflation and toString add behaviour.
 */
package com.selvevia.streamer.messages.control;

/**
 * This message is used for providing authentication information to the data streaming service.
 */
public class AuthenticateMessage extends BaseRequest {
	
    private String authenticationMethod;
    private String authorization;
    private Integer conflation; //Optional. Setting null stores the default of 150.
    private boolean rejectExcessiveConnection; //Default value is false.
    private String wmid; //Webmaster id.

    public String getAuthenticationMethod() {
        return authenticationMethod;
    }

    public void setAuthenticationMethod(String authenticationMethod) {
        this.authenticationMethod = authenticationMethod;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    /**
     * Returns null until setConflation has been called, because the 150 default is applied only
     * inside the setter and not when the field is initialized.
     */
    public Integer getConflation() {
        return conflation;
    }

    public void setConflation(Integer conflation) {
    	if(conflation == null) {
    		this.conflation = 150;
    	} else {
    		this.conflation = conflation;
    	}
    }

	public boolean isRejectExcessiveConnection() {
		return rejectExcessiveConnection;
	}

	public void setRejectExcessiveConnection(boolean rejectExcessiveConnection) {
		this.rejectExcessiveConnection = rejectExcessiveConnection;
	}

	public String getWmid() {
		return wmid;
	}

	public void setWmid(String wmid) {
		this.wmid = wmid;
	}
  
	/**
	 * Lists the id and then each field in declaration order, for example AuthenticateMessage {id:
	 * 3 ,authenticationMethod: sid ,...}. It is declared final, so subclasses cannot change the
	 * format.
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(getClass().getSimpleName()).append(" {");
		sb.append("id: ").append(getId());
		sb.append(" ,authenticationMethod: ").append(authenticationMethod);
		sb.append(" ,authorization: ").append(authorization);
		sb.append(" ,conflation: ").append(conflation);
		sb.append(" ,rejectExcessiveConnection: ").append(rejectExcessiveConnection);
		sb.append(" ,wmid: ").append(wmid);
		sb.append("}");
		return sb.toString();
	}  
}
