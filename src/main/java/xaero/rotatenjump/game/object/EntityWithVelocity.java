/*
 * Adds a 3D velocity to Entity. applyVelocity moves the position by one tick's velocity, and
 * fixVelocity scales the velocity down when its length exceeds MAX_VELOCITY.
 */
package xaero.rotatenjump.game.object;

public class EntityWithVelocity extends Entity {
	public static final float MAX_VELOCITY = 15F;
	protected float velocityZ;
	public float velocityX = 0F, velocityY = 0F;
	public EntityWithVelocity(float posX, float posY, float posZ,
			float renderBoxWidth, float renderBoxHeight, float renderBoxFatness) {
		super(posX, posY, posZ, renderBoxWidth, renderBoxHeight, renderBoxFatness);
	}
	protected float getVelocity() {
		float velocity = this.velocityX*this.velocityX+this.velocityY*this.velocityY+this.velocityZ*this.velocityZ;
		return (float)Math.sqrt(velocity);
	}
	protected float fixVelocity() {
		float velocity = this.getVelocity();
		// Direction is kept and only the length is capped. For example, (24, 18, 0) has length 30,
		// is scaled by 0.5 to (12, 9, 0), and returns 15.
		if(velocity > MAX_VELOCITY) {
			this.velocityX *= MAX_VELOCITY/velocity;
			this.velocityY *= MAX_VELOCITY/velocity;
			this.velocityZ *= MAX_VELOCITY/velocity;
			velocity = MAX_VELOCITY;
		}
		return velocity;
	}
	/**
	 * No clamping happens here, so callers that need the cap must call fixVelocity first.
	 */
	protected void applyVelocity() {
		this.posX += this.velocityX;
		this.posY += this.velocityY;
		this.posZ += this.velocityZ;
	}

}
