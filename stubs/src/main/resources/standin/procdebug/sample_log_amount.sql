create procedure sample_log_amount( in log_what varchar(40), in log_amount integer )
begin
  insert into sample_log( what, amount ) values ( log_what, log_amount );
end
